/*
 * Binds a list of ExitAppListResponse actions to a RecyclerView, one exit_list_item row per entry
 * showing its title. Each bind attaches a new ClickActionListener built from the adapter and that
 * row's item. A recycled view therefore always carries the listener for the item it now shows.
 */
package engine.app.exitapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.ClickActionListener;
import app.pnd.adshandler.R;
import engine.app.server.v2.ExitAppListResponse;

import java.util.List;

/**
 * The exit page's list of actions; a tapped row hands its clickData to itemClickListener.
 */
public class ExitListAdapter extends RecyclerView.Adapter<ExitListAdapter.ExitViewHolder> {
    /**
     * The list is stored as given, not copied; changes made to it elsewhere need a notify call
     * before they show.
     */
    public final List<ExitAppListResponse> items;
    public final OnItemClickListener itemClickListener;

    public ExitListAdapter(List<ExitAppListResponse> items, OnItemClickListener itemClickListener) {
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public ExitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params take effect.
        return new ExitViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.exit_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ExitViewHolder holder, int position) {
        ExitAppListResponse item = items.get(position);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new ClickActionListener(this, item));
    }

    @Override
    public int getItemCount() {
        // The count follows the list size, so an empty list shows no rows.
        return items.size();
    }

    public static class ExitViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ExitViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_exit_item);
        }
    }

    /**
     * Both exit pages implement this and pass clickData on to ExitActions.sendMapper.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String clickData);
    }
}
