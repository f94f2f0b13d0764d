/*
 * Side-menu view that inflates its layout when built and wires navigation once popolamenu fills
 * its list with menu items. Its taps dispatch on the type of the host activity: the year label
 * returns to SecondaryHome, and the change-year label reopens PrimaryHome. The close icon asks the
 * host to toggle the panel, and list items open a web screen. Every listener is set in popolamenu,
 * so the controls do nothing until it has been called.
 */
package it.dortelio.memoriafutura;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import it.dortelio.memoriafutura.Adapter.Adapter_hidemenu;

import java.util.ArrayList;

public class HideMenu extends RelativeLayout {
    View view;

    TextView cambianno, anno;
    Context instance;


    AppCompatImageView ivClose;

    ArrayList<String> arrayList;
    GlobalContext global;
    ListView listmenu;

    /**
     * Each constructor skips inflation in the layout-editor preview, so the preview does not rely
     * on the running application state.
     */
    public HideMenu(Context context) {
        super(context);
        global = GlobalContext.getInstance();
        if (!isInEditMode()) {
            index();
        }
    }

    public HideMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        global = GlobalContext.getInstance();
        if (!isInEditMode()) {
            index();
        }
    }

    public HideMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        global = GlobalContext.getInstance();
        if (!isInEditMode()) {
            index();
        }

    }


    /**
     * Inflating with this view as root attaches the layout's children to it directly, which the
     * findViewById calls below rely on.
     */
    private void index() {
        arrayList = new ArrayList<>();
        view = inflate(getContext(), R.layout.hidemenu, this);
        instance = GlobalContext.getInstance().getContext();
        cambianno = findViewById(R.id.tv_cambianno_hidemenu);
        anno = findViewById(R.id.tv_anno_hidemenu);
        ivClose = findViewById(R.id.iv_close);


    }


    /**
     * activity starts new screens and decides what the close icon does, while ctx reads the stored
     * year. Each call replaces the adapter and all listeners.
     */
    public void popolamenu(Activity activity, Context ctx, ArrayList<Engine.Menu> datavaluemenu) {
        Adapter_hidemenu adapter_hidemenu = new Adapter_hidemenu(activity, ctx, datavaluemenu);
        listmenu = findViewById(R.id.lv_hidemenu);
        listmenu.setAdapter(adapter_hidemenu);

        anno.setText(Utility.leggishared("year_selected", ctx));
        anno.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Tapping the year inside SecondaryHome does nothing. Elsewhere, CLEAR_TOP reuses
                // an existing SecondaryHome in the task and drops the activities above it.
                if (!(activity instanceof SecondaryHome)) {
                    Intent intent = new Intent(activity, SecondaryHome.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);


                }



            }
        });

        ivClose.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Host activities other than these three ignore the close tap.
                if(activity instanceof PrimaryHome)
                    ((PrimaryHome)activity).showHideMenu();
                else if(activity instanceof SecondaryHome)
                    ((SecondaryHome)activity).showHideMenu();
                else if(activity instanceof mWebView)
                    ((mWebView)activity).showHideMenu();


            }
        });

        cambianno.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // PrimaryHome ignores this tap. Any other host opens PrimaryHome with the "menu"
                // extra set to "mostra_menu" and then finishes itself.
                if (!(activity instanceof PrimaryHome)) {
                    Intent intent = new Intent(ctx, PrimaryHome.class).putExtra("menu", "mostra_menu");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.finish();

                }



            }
        });

        listmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // A title equal to e-book in any letter case, such as "E-Book", opens
                // FullscreenWebview and finishes the host. Every other item opens mWebView with
                // its link and title and keeps the host.
                if (datavaluemenu.get(position).titoloMenu.equalsIgnoreCase("e-book")) {
                    Intent intent = new Intent(activity, FullscreenWebview.class);
                    intent.putExtra("link", datavaluemenu.get(position).linkMenu);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                } else{

                    Intent intent = new Intent(activity,mWebView.class);
                    intent.putExtra("link", datavaluemenu.get(position).linkMenu);
                    intent.putExtra("title", datavaluemenu.get(position).titoloMenu);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                }





            }
        });


    }
}
