package engine.app.enginev4;

/**
 * The ad network that reported a result.
 */
public enum AdsEnum {
    ADS_ADMOB,
    ADS_FACEBOOK,
    ADS_APPLOVIN,
    ADS_APPNEXT,
    ADS_STARTUP,
    ADS_INHOUSE,
    FULL_ADS_ADMOB,
    FULL_ADS_VUNGLE,
    REWARDED_ADMOB
}
