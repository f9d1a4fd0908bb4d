/*
 * A plain LinearLayout that AHandler$26 uses to hold a loaded rectangle banner.
 */
package engine.app.adshandler;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

public class BannerRactangleCaching extends LinearLayout {
    public BannerRactangleCaching(Context context) {
        super(context);
        LayoutInflater.from(context);
    }
}
