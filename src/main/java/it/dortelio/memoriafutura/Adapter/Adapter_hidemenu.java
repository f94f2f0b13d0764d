/*
 * Fills a list of hidden-menu rows from a list of Engine.Menu entries, showing each entry's
 * titoloMenu as text and an icon looked up by name in the mipmap resources. getView inflates
 * item_hidemenu only when there is no row to reuse, keeps its two views in a ViewHolder stored as
 * the row's tag, and sets text and icon again on every call.
 */
package it.dortelio.memoriafutura.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import it.dortelio.memoriafutura.Engine;
import it.dortelio.memoriafutura.GlobalContext;
import it.dortelio.memoriafutura.R;

import java.util.ArrayList;
import java.util.Locale;

public class Adapter_hidemenu extends BaseAdapter {

    private GlobalContext global = GlobalContext.getInstance();
    private LayoutInflater inflater;
    private Activity activity;
    private ArrayList<Engine.Menu> sourcemenu;
    private Context context;

    public Adapter_hidemenu(Activity activity, Context con, ArrayList<Engine.Menu> source) {
        sourcemenu = source;
        this.activity = activity;
        context = con;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The row count follows the list passed to the constructor, which is held rather than
        // copied, so changes to that list change what the adapter reports.
        return sourcemenu.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated; otherwise the
        // holder kept in the tag saves repeated findViewById calls.
        if (convertView == null) {

            convertView = inflater.inflate(R.layout.item_hidemenu, null);
            // Creiamo un oggetto ViewHolder che conterrà le reference degli elementi della row
            holder = new ViewHolder();

            holder.intestazione = convertView.findViewById(R.id.tv_itemhidemenu);
            holder.icona = convertView.findViewById(R.id.iv_itemhidemenu);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();
        }

        holder.intestazione.setText(sourcemenu.get(position).titoloMenu);

        // The icon name is built from the title, so "E-Book" becomes "btnmenue_book". Locale.ROOT
        // keeps the lowercasing independent of the device language. The else branch below matters
        // because a reused row would otherwise keep the previous entry's icon.
        int identifier = context.getResources().
                getIdentifier("btnmenu" + sourcemenu.get(position).titoloMenu.toLowerCase(Locale.ROOT).replace("-", "_"), "mipmap", context.getPackageName());

        // getIdentifier returns 0 when there is no such resource; the row then shows no icon.
        if(identifier > 0)
            holder.icona.setImageResource(identifier);
        else
            holder.icona.setImageDrawable(null);

        return convertView;

    }

    public class ViewHolder {

        ImageView icona;
        TextView intestazione;
    }
}
