/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.blocking;

import android.app.Activity;
import android.view.MenuItem;

public class BlockActivity extends Activity {
    public static void handleMenuItemClick(BlockActivity activity, MenuItem item) {
    }
}
