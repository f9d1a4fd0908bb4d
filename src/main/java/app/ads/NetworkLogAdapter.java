/*
 * Shows network log entries in a RecyclerView, one inflated row per entry with its callback,
 * optional network and additional info, and time. onCreateViewHolder inflates the row, and
 * NetworkViewHolder looks up the row's four text views once. onBindViewHolder fills them for a
 * position, hiding the two optional lines when their value is null. setItems swaps the backing
 * list and redraws every row.
 */
package app.ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calldorado.android.R;
import com.calldorado.ui.debug_dialog_items.model.NetworkModel;
import com.calldorado.ui.debug_dialog_items.model.NetworkModelList;

import java.text.SimpleDateFormat;

public class NetworkLogAdapter extends RecyclerView.Adapter<NetworkLogAdapter.NetworkViewHolder> {
    /**
     * May be null, in which case getItemCount gives zero rows rather than an exception.
     */
    private NetworkModelList networkModels;
    private Context context;

    public NetworkLogAdapter(Context context, NetworkModelList networkModels) {
        this.context = context;
        this.networkModels = networkModels;
    }

    @Override
    public int getItemCount() {
        return networkModels == null ? 0 : networkModels.size();
    }

    @NonNull
    @Override
    public NetworkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.cdo_item_debug_network, parent, false);
        return new NetworkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NetworkViewHolder holder, int position) {
        StatsTextSetter.setText(new StringBuilder()
                .append("Callback: "), networkModels.get(position).callback, NetworkViewHolder.getCallbackView(holder));
        // Rows are recycled, so a line hidden for one entry must be made visible again when the
        // next entry has a value; both branches set the visibility for that reason.
        if(networkModels.get(position).networkInfo != null){
            holder.setVisible(NetworkViewHolder.getInfoView(holder), true);
            StatsTextSetter.setText(new StringBuilder()
                    .append("Network info: "), networkModels.get(position).networkInfo, NetworkViewHolder.getInfoView(holder));
        } else {
            holder.setVisible(NetworkViewHolder.getInfoView(holder), false);
        }

        if(networkModels.get(position).additionalInfo != null){
            holder.setVisible(NetworkViewHolder.getAdditionalView(holder), true);
            StatsTextSetter.setText(new StringBuilder()
                    .append("Additional info: "), networkModels.get(position).additionalInfo, NetworkViewHolder.getAdditionalView(holder));
        } else {
            holder.setVisible(NetworkViewHolder.getAdditionalView(holder), false);
        }

        NetworkModel model = networkModels.get(position);
        // Created on each bind and formats in the device's default time zone, as hours, minutes,
        // seconds and milliseconds such as 14:05:09:042.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss:SSS");
        // The long is boxed and passed to DateFormat.format(Object), which accepts a Number as
        // milliseconds since the epoch.
        long timestamp = model.timestamp;
        // A zero timestamp means no time was recorded
        StatsTextSetter.setText(new StringBuilder()
                .append("Time: "), timestamp == 0L ? "-" : format.format(timestamp), NetworkViewHolder.getTimestampView(holder));

    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter instance.
     */
    public class NetworkViewHolder extends RecyclerView.ViewHolder {
        private TextView callbackView;
        private TextView infoView;
        private TextView additionalView;
        private TextView timestampView;

        public NetworkViewHolder(View view) {
            super(view);
            callbackView = view.findViewById(R.id.item_debug_network_callback_tv);
            infoView = view.findViewById(R.id.item_debug_network_info_tv);
            additionalView = view.findViewById(R.id.item_debug_network_additional_tv);
            timestampView = view.findViewById(R.id.item_debug_network_timestamp_tv);
        }

        public static TextView getTimestampView(NetworkViewHolder networkViewHolder) {
            return networkViewHolder.timestampView;
        }

        public static TextView getInfoView(NetworkViewHolder networkViewHolder) {
            return networkViewHolder.infoView;
        }

        public static TextView getAdditionalView(NetworkViewHolder networkViewHolder) {
            return networkViewHolder.additionalView;
        }

        public static TextView getCallbackView(NetworkViewHolder networkViewHolder) {
            return networkViewHolder.callbackView;
        }

        /**
         * Hidden views use GONE, so they take no space in the row; a null view, as when the layout
         * lacks one of the ids, is ignored.
         */
        public void setVisible(View v, boolean visible) {
            if (v != null) {
                if (visible) {
                    v.setVisibility(View.VISIBLE);
                } else {
                    v.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setItems(NetworkModelList networkModels) {
        this.networkModels = networkModels;
        // notifyDataSetChanged rebinds every row, since the adapter is not told which entries
        // changed.
        notifyDataSetChanged();
    }

    public NetworkModelList getItems() {
        return networkModels;
    }
}
