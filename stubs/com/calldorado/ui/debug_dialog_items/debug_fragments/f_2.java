/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.debug_dialog_items.debug_fragments;

import android.content.DialogInterface;

/** Dialog button listeners: each closes its dialog. */
public class f_2 {
    public static final DialogInterface.OnClickListener d = (dialog, which) -> dialog.dismiss();
    public static final DialogInterface.OnClickListener e = (dialog, which) -> dialog.dismiss();
    public static final DialogInterface.OnClickListener f = (dialog, which) -> dialog.dismiss();
    public static final DialogInterface.OnClickListener g = (dialog, which) -> dialog.dismiss();
    public static final DialogInterface.OnClickListener h = (dialog, which) -> dialog.dismiss();
    public static final DialogInterface.OnClickListener i = (dialog, which) -> dialog.dismiss();
    public static final DialogInterface.OnClickListener j = (dialog, which) -> dialog.dismiss();
}
