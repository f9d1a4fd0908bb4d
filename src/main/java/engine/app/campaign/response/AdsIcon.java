package engine.app.campaign.response;

/**
 * A campaign icon; icons are ordered by priority.
 */
public class AdsIcon {
    public int priority;
}
