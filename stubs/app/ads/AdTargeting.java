/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

/** Ad targeting of the SDK's zones. */
public class AdTargeting {
    public boolean loadingFinished;

    public void onLoadingFinished() { loadingFinished = true; }
}
