package engine.app.server.v2;

import android.content.Context;

import engine.app.server.v4.AdsProviders;

import java.util.ArrayList;

/**
 * The engine's remote configuration and purchase state. The defaults below hold until the
 * server's answer replaces them. The purchase flags start unpaid; only a verified purchase sets
 * them.
 */
public class Slave {
    /** Purchase flags: pro (lifetime), weekly, monthly, quarterly, half-yearly, yearly. */
    public static boolean a;
    public static boolean b;
    public static boolean c;
    public static boolean d;
    public static boolean e;
    public static boolean f;

    /** Store key that purchase signatures are checked against; none is built in. */
    public static String BILLING_PUBLIC_KEY = "";

    public static String showBillingOnSplash = "0";
    public static String rateAppUrl = "https://play.google.com/store/apps/details?id=com.zennolix.vault";
    public static String moreAppUrl = "https://play.google.com/store/apps";
    public static String updateAppUrl = "https://play.google.com/store/apps/details?id=com.zennolix.vault";
    public static String feedbackEmail = "";

    public static String SETTINGS_FULL_ADS = "0";
    public static String INIT_ADS_FLAG = "1";
    public static String EXIT_TYPE = "";
    public static String REMOVE_ADS_ENABLED = "1";
    public static String SHOW_RATE_APP = "1";
    public static String ETC_1 = "";
    public static String ETC_2 = "";

    /** Launch full ad: every Nth launch, and on each listed one-off launch number. */
    public static String launchRepeatCount = "";
    public static ArrayList<LaunchNonRepeatCount> launchNonRepeatCounts = new ArrayList<>();

    public static ArrayList<AdsProviders> bannerHeaderProviders = new ArrayList<>();
    public static ArrayList<AdsProviders> nativeGridProviders = new ArrayList<>();
    public static ArrayList<AdsProviders> rewardedVideoProviders = new ArrayList<>();
    public static ArrayList<AdsProviders> bannerRectangleProviders = new ArrayList<>();

    public static String admobBannerId = "";
    public static String admobBannerLargeId = "";
    public static String admobNativeMediumId = "";
    public static String admobNativeLargeId = "";
    public static String admobFullAdId = "";
    public static String applovinBannerId = "";

    /** Lock-screen banner: shown from this launch count on, as "banner_large" or "top_banner". */
    public static String bannerStartCount = "0";
    public static String bannerType = "top_banner";

    /** Whether any plan has been bought. */
    public static boolean a(Context context) {
        return a || b || c || d || e || f;
    }

    public static boolean isPremium(Context context) {
        return a(context);
    }

    public static boolean isAdFree(Context context) {
        return isPremium(context);
    }
}
