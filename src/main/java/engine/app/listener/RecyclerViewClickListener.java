package engine.app.listener;

import android.view.View;

/*Click callbacks for recyclerview items*/
public interface RecyclerViewClickListener {
    /**
     * onItemClick identifies the item by position, onItemSelected by a string id.
     */
    void onItemClick(View v, int position);

    void onItemSelected(View v, String id);
}
