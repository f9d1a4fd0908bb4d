/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

/** One ad event: provider, action, error code/message, ad unit id and the loader's id. */
public class AdEvent {
    public final String provider, action, errorMessage, adUnitId;
    public final Integer errorCode;
    public final int loaderId;

    public AdEvent(String provider, String action, Integer errorCode, String errorMessage, String adUnitId, int loaderId) {
        this.provider = provider;
        this.action = action;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.adUnitId = adUnitId;
        this.loaderId = loaderId;
    }

    @Override
    public String toString() {
        return "AdEvent{" + provider + ", " + action + ", " + errorCode + ", " + errorMessage + ", " + adUnitId + "}";
    }
}
