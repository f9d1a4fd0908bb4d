/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.blocking;

import android.content.Context;
import android.widget.BaseAdapter;

import com.calldorado.blocking.data_models.BlockObject;

import java.util.ArrayList;
import java.util.List;

public abstract class BlockedNumbersAdapter extends BaseAdapter {
    public Context c_4;
    public final List<BlockObject> d = new ArrayList<>();
    public final List<BlockObject> e = new ArrayList<>();
}
