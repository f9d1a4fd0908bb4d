/*
 * Callbacks for a fullscreen ad being shown, being closed, or failing with an AdsEnum and a
 * message.
 */
package engine.app.listener;

import engine.app.enginev4.AdsEnum;

import java.io.Serializable;

/**
* Fullscreen Ads Listener
*/
public interface AppFullAdsListener extends Serializable {
    void onFullAdsShown();

    void onFullAdsClosed();

    void onFullAdsError(AdsEnum adsEnum, String str);
}
