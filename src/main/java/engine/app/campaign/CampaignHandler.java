/*
 * Holds, for the whole process, the parsed campaign response that the network success listener
 * stores and CampaignAllActivity later reads, plus comparators that order icons and redirections
 * by priority.
 */
package engine.app.campaign;

import engine.app.campaign.response.AdsIcon;
import engine.app.campaign.response.CampaignResponse;
import engine.app.campaign.response.Redirection;

import java.util.Comparator;

public final class CampaignHandler {
    /**
     * Created when the class loads, so getInstance returns this object unless the public field is
     * reassigned.
     */
    public static CampaignHandler instance = new CampaignHandler();
    /**
     * Null until a campaign response has been parsed and stored.
     */
    public CampaignResponse response;

    public static synchronized CampaignHandler getInstance() {
        CampaignHandler campaignHandler;
        synchronized (CampaignHandler.class) {
            campaignHandler = instance;
        }
        return campaignHandler;
    }

    public class IconPriorityComparator implements Comparator<AdsIcon> {
        @Override
        public int compare(AdsIcon adsIcon, AdsIcon adsIcon2) {
            // Ascending priority: an item with 1 sorts before one with 3.
            return Integer.valueOf(adsIcon.priority).compareTo(Integer.valueOf(adsIcon2.priority));
        }
    }

    public class PriorityComparator implements Comparator<Redirection> {
        @Override
        public int compare(Redirection redirection, Redirection redirection2) {
            return Integer.valueOf(redirection.priority).compareTo(Integer.valueOf(redirection2.priority));
        }
    }
}
