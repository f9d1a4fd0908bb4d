/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.util;

import android.content.Context;

import com.calldorado.CalldoradoApplication;

public class CampaignUtil {
    public interface ReferralListener {
        void a(String referrer);
    }

    /** The stored install referral. */
    public static String d(Context context) {
        return CalldoradoApplication.d(context).a.c().n0;
    }
}
