/*
 * Start screen that shows every year entry from the feed in a two-column grid. Once a year has
 * been stored, it also shows a menu button that slides the HideMenu panel in and out. A negative
 * horizontal translation of cl_slider is treated as the open state, and Utility.ShowHideMenu
 * toggles it.
 */
package it.dortelio.memoriafutura;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.dortelio.memoriafutura.Adapter.RvPrimaryHome_Adapter;

public class PrimaryHome extends AppCompatActivity implements View.OnClickListener {

    private final Context ctx = this;
    private final Activity mActivity = this;

    private final GlobalContext global = GlobalContext.getInstance();

    private RecyclerView recyclerView;
    private ConstraintLayout cl_slider, cl_progress;

    private HideMenu menu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.primaryhome);

        getWindow().setStatusBarColor(ContextCompat.getColor(ctx, R.color.colorPrimaryDark));

        recyclerView = findViewById(R.id.recycleView);
        cl_progress = findViewById(R.id.cl_progress);
        cl_slider = findViewById(R.id.cl_slider);
        menu = findViewById(R.id.menuView);

        ImageView ivMenu = findViewById(R.id.iv_btnmenu);
        // Without a stored year singleSource is never set, so the menu is filled and its button
        // shown only when a year exists.
        if (Utility.leggishared("year_selected", ctx) != null) {
            ivMenu.setVisibility(View.VISIBLE);
            menu.popolamenu(mActivity, ctx, global.singleSource.menu);
            ivMenu.setOnClickListener(this);
        } else
            ivMenu.setVisibility(View.GONE);

        initializeRecyclerView();
        setRecycleView();
    }


    @Override
    public void onBackPressed() {
        // Back closes an open panel first and leaves the screen only when the panel is shut.
        if (cl_slider.getTranslationX() < 0) {
            Utility.ShowHideMenu(ctx, cl_slider, menu);
        } else
            super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Coming back to this screen with the panel still open closes it.
        if (cl_slider.getTranslationX() < 0)
            Utility.ShowHideMenu(ctx, cl_slider, menu);
    }

    /**
     * Shows the progress layer and hides the grid. setRecycleView reverses this straight after,
     * since the feed is already in memory.
     */
    private void initializeRecyclerView() {

        cl_progress.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }


    private void setRecycleView() {

        RvPrimaryHome_Adapter adapter = new RvPrimaryHome_Adapter(ctx, mActivity, global.totalSource);
        // With a span count of 2, entries fill rows of two, so five years take three rows.
        GridLayoutManager gln = new GridLayoutManager(ctx, 2);
        recyclerView.setLayoutManager(gln);
        recyclerView.setAdapter(adapter);
        cl_progress.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_btnmenu) {
            showHideMenu();
        }


    }

    /**
     * Package-private so that HideMenu's close icon can toggle this screen's panel.
     */
    void showHideMenu() {
        Utility.ShowHideMenu(ctx, cl_slider, menu);
    }
}
