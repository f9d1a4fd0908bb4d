/*
 * Constructing it only fetches the AHandler and CampaignHandler singletons and keeps neither.
 */
package engine.app.campaign;

import engine.app.adshandler.AHandler;

public class FullAdsUtil {

    public FullAdsUtil() {
        AHandler.getInstance();
        CampaignHandler.getInstance();
    }
}
