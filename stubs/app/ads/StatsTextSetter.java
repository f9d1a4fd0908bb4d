/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.widget.TextView;

public class StatsTextSetter {
    /** Sets label + value on the view (a null view is skipped). */
    public static void setText(StringBuilder label, String value, TextView view) {
        if (view != null) view.setText(label.append(value).toString());
    }
}
