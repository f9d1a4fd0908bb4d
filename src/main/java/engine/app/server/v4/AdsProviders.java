package engine.app.server.v4;

/**
 * One entry of a remote provider list: which network (providerId) and its ad unit id.
 */
public class AdsProviders {
    public String providerId;
    public String adId;

    public AdsProviders() {
    }

    public AdsProviders(String providerId, String adId) {
        this.providerId = providerId;
        this.adId = adId;
    }
}
