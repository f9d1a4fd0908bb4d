/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.blocking;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

public class CallLogAdapter {
    public static class hSr extends RecyclerView.ViewHolder {
        public final CheckBox d;
        public hSr(View itemView, CheckBox checkBox) { super(itemView); d = checkBox; }
    }
}
