/*
 * Callbacks for an in-app update that finished downloading or failed.
 */
package engine.app.listener;

public interface InAppUpdateListener {
    void onUpdateDownloaded();

    void onUpdateFailed();
}
