/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.debug_dialog_items.waterfall;

public class SpinnerAdapter {
    public interface OnDeleteClickListener {
        void onDeleteClick(int position);
    }
}
