/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.view.View;

/** Clicks of the SDK's own screens. */
public class ClickEventHandler {
    public enum ClickEventType { OPEN, CLOSE }

    public ClickEventType lastClick;

    public static void handleClick(ClickEventHandler handler, ClickEventType type, View view) {
        handler.lastClick = type;
    }
}
