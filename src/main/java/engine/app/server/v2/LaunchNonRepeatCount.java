package engine.app.server.v2;

/**
 * A one-off launch number on which the launch full ad is asked for. The server names the value
 * launchAdsCount; the launch screen reads it as count, so both hold it.
 */
public class LaunchNonRepeatCount {
    public String launchAdsCount;
    public String count;

    public LaunchNonRepeatCount() {
    }

    public LaunchNonRepeatCount(String count) {
        this.launchAdsCount = count;
        this.count = count;
    }
}
