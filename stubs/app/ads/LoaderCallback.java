/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

/** Result of one ad loader. */
public interface LoaderCallback {
    void onSuccess();
    void onFailure(String reason);
}
