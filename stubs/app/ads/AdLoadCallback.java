/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

import com.calldorado.ad.AdResult;

public interface AdLoadCallback {
    void onSuccess(AdResult result);
    void onFailure(String reason);
}
