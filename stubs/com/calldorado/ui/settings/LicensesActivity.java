/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.settings;

import android.app.Activity;

public class LicensesActivity extends Activity {
}
