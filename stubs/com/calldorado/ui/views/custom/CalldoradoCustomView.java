/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.views.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/** A custom view the host app hands to the SDK: a plain class, the SDK asks it for getRootView(). */
public abstract class CalldoradoCustomView {
    private final Context context;
    private final Context calldoradoContext;
    private final ViewGroup relativeViewGroup;

    public CalldoradoCustomView(Context context) {
        this.context = context;
        this.calldoradoContext = context;
        this.relativeViewGroup = new RelativeLayout(context);
    }

    public Context getContext() {
        return context;
    }

    /** The SDK screen that shows this view. */
    public Context getCalldoradoContext() {
        return calldoradoContext;
    }

    public ViewGroup getRelativeViewGroup() {
        return relativeViewGroup;
    }

    public void startActivity(Intent intent) {
        context.startActivity(intent);
    }

    public abstract View getRootView();
}
