/* Stand-in for the AppLovin SDK (AppLovin as a whole is a plain stand-in, see README): only the members the project calls; a load answers "no fill". */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static boolean doNotSell, hasUserConsent, ageRestricted;
    public static void setDoNotSell(boolean value, Context context) { doNotSell = value; }
    public static void setHasUserConsent(boolean value, Context context) { hasUserConsent = value; }
    public static void setIsAgeRestrictedUser(boolean value, Context context) { ageRestricted = value; }
}
