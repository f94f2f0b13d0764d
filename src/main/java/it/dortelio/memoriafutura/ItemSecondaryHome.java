/*
 * Tile view for one menu entry of the selected year. setData reads the entry at a position in
 * GlobalContext.singleSource, shows its title and loads its icon with Glide. Taps on the tile are
 * forwarded to the listener as that position. setListener must be called before the tile is
 * tapped, because the click handler calls the listener directly.
 */
package it.dortelio.memoriafutura;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class ItemSecondaryHome extends LinearLayout {

    private View view;
    private ImageView iv_bg;
    private TextView tv_text;
    private GlobalContext global;
    private Context instance;
    private mOnClickListener mOnClickListener;

    private LinearLayout ll_parent;
    private Context ctx;

    public ItemSecondaryHome(Context context) {
        super(context);
        global = GlobalContext.getInstance();
        ctx = context;

        if (!isInEditMode()) {
            index();
        }
    }

    public ItemSecondaryHome(Context context, AttributeSet attrs) {
        super(context, attrs);
        global = GlobalContext.getInstance();
        ctx = context;
        if (!isInEditMode()) {
            index();
        }
    }

    public ItemSecondaryHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        global = GlobalContext.getInstance();
        ctx = context;
        if (!isInEditMode()) {
            index();
        }

    }

    /**
     * instance is the application context, so Glide ties image loading to the application rather
     * than to the hosting activity.
     */
    private void index() {
        view = inflate(getContext(), R.layout.item_secondary_home, this);
        instance = GlobalContext.getInstance().getContext();
        iv_bg = findViewById(R.id.iv_bgItem);
        tv_text = findViewById(R.id.tv_titleItem);
        ll_parent = findViewById(R.id.ll_item);
    }

    public void setData(final int position) {

        // singleSource must be set, which happens only when a stored year matched a feed entry at
        // start. position must also be a valid index into its menu list.
        Engine.Menu dataModel = global.singleSource.menu.get(position);
        tv_text.setText(dataModel.titoloMenu);

        // The entry's icon value is appended to a fixed base address as the file name.
        Glide.with(instance)
                .load("http://media-host.example/app/icon/" + dataModel.iconMenu)
                .into(iv_bg);

        ll_parent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured when setData ran is what gets reported, so a reused tile
                // needs setData again for its new position.
                mOnClickListener.onClick(position);
            }
        });

    }

    public interface mOnClickListener {
        public void onClick(int position);
    }

    public void setListener(mOnClickListener ml) {
        mOnClickListener = ml;
    }
}
