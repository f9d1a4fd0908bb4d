/* Stand-in for SDK-side helper code (caller-id SDK, not served): only the members the project calls. */
package app.ads;

/** Contact-sync settings: "0" = off. */
public class SyncConfig {
    private final String syncState = "0";
    public String getSyncState() { return syncState; }
}
