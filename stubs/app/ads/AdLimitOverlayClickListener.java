/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import android.content.Context;
import android.view.View;

/** A tap on the ad-limit overlay is swallowed (the ad under it gets no click). */
public class AdLimitOverlayClickListener implements View.OnClickListener {
    private final Context context;

    public AdLimitOverlayClickListener(Context context) { this.context = context; }

    @Override
    public void onClick(View v) { Logger.debug("AdLimitOverlay", "click blocked"); }
}
