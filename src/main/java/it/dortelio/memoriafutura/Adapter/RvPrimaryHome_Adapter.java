/*
 * Shows each Engine topic's argomento in a RecyclerView row and turns a tap into navigation to
 * SecondaryHome. The tapped Engine goes into the shared GlobalContext field singleSource, and its
 * argomento is saved under the key year_selected. Both are written before the next screen starts
 * and before this activity finishes.
 */
package it.dortelio.memoriafutura.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.dortelio.memoriafutura.Engine;
import it.dortelio.memoriafutura.GlobalContext;
import it.dortelio.memoriafutura.R;
import it.dortelio.memoriafutura.SecondaryHome;
import it.dortelio.memoriafutura.Utility;

import java.util.ArrayList;

public class RvPrimaryHome_Adapter extends RecyclerView.Adapter<RvPrimaryHome_Adapter.MyViewHolder> {

    private final GlobalContext global = GlobalContext.getInstance();
    private final LayoutInflater inflater;
    private final ArrayList<Engine> source;
    private final Context ctx;
    private final Activity mActivity;

    public RvPrimaryHome_Adapter(Context ctx, Activity activity, ArrayList<Engine> topics) {
        this.ctx = ctx;
        mActivity = activity;
        source = topics;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(inflater.inflate(R.layout.item_primaryhome, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        holder.text.setText(source.get(position).argomento);

        // The listener reads source.get(position) using the position captured when the row was
        // bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Topics whose menu list is empty do nothing on tap: nothing is stored and no
                // screen opens.
                if(source.get(position).menu.size() == 0)
                    return;

                // Later screens read the chosen topic from this shared field; mWebView builds its
                // side menu from global.singleSource.menu.
                global.singleSource = source.get(position);

                Utility.salvashared("year_selected", ctx, source.get(position).argomento);

                Intent i = new Intent(mActivity, SecondaryHome.class);
                mActivity.startActivity(i);
                // R.anim.hold is used for both enter and exit. finish() then removes this screen,
                // so it is not left on the back stack behind SecondaryHome.
                mActivity.overridePendingTransition(R.anim.hold, R.anim.hold);
                mActivity.finish();

            }
        });

    }

    @Override
    public int getItemCount() {
        return source.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        protected TextView text;
        protected RelativeLayout rel_bg;

        public MyViewHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.text);
            rel_bg = itemView.findViewById(R.id.rel_bg);
        }
    }
}
