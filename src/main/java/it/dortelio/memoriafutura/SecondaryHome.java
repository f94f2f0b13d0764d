/*
 * Builds the chosen year's section screen from global.singleSource.menu. The side menu and the
 * column of tiles are both filled from that one list, so a tile's position, a menu row's position
 * and the list index all match. A tile tap looks its entry up by position at click time and starts
 * mWebView with the entry's link and title. The menu counts as open while cl_slider has a negative
 * translation, and back, resume and the menu button all go through Utility.ShowHideMenu to shut or
 * toggle it.
 */
package it.dortelio.memoriafutura;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

/**
 * Sections of the year in global.singleSource: one ItemSecondaryHome tile per menu entry, each
 * opening its page in mWebView, plus the side menu.
 */
public class SecondaryHome extends AppCompatActivity implements View.OnClickListener {

    private final Context ctx = this;
    private final Activity mActivity = this;

    /**
     * The instance is read once, when the activity object is built. onCreate dereferences
     * global.singleSource, so a year with sections must be chosen before this screen starts.
     */
    private final GlobalContext global = GlobalContext.getInstance();

    private ConstraintLayout cl_slider;
    private HideMenu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondaryhome);

        getWindow().setStatusBarColor(ContextCompat.getColor(ctx, R.color.colorPrimaryDark));

        cl_slider = findViewById(R.id.cl_slider);
        menu = findViewById(R.id.menuView);
        findViewById(R.id.iv_btnmenu).setOnClickListener(this);
        menu.popolamenu(mActivity, ctx, global.singleSource.menu);

        LinearLayout ll_items = findViewById(R.id.ll_items);
        for (int i = 0; i < global.singleSource.menu.size(); i++) {
            ItemSecondaryHome item = new ItemSecondaryHome(ctx);
            // The index i becomes the tile's position and is passed back to onClick. With three
            // entries, the tiles carry 0, 1 and 2.
            item.setData(i);
            item.setListener(new ItemSecondaryHome.mOnClickListener() {
                @Override
                public void onClick(int position) {
                    Engine.Menu section = global.singleSource.menu.get(position);
                    Intent intent = new Intent(mActivity, mWebView.class);
                    // The extras are keyed "link" and "title". Tapping the third 2019 tile sends
                    // the E-book entry's link and title.
                    intent.putExtra("link", section.linkMenu);
                    intent.putExtra("title", section.titoloMenu);
                    startActivity(intent);
                }
            });
            ll_items.addView(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open menu first, as on the other screens.
        if (cl_slider.getTranslationX() < 0) {
            Utility.ShowHideMenu(ctx, cl_slider, menu);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // On a first resume the translation is 0 and nothing moves. A menu that was left open on
        // the way to a page slides shut on return.
        if (cl_slider.getTranslationX() < 0)
            Utility.ShowHideMenu(ctx, cl_slider, menu);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_btnmenu) {
            showHideMenu();
        }
    }

    void showHideMenu() {
        Utility.ShowHideMenu(ctx, cl_slider, menu);
    }
}
