/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.util;

import android.content.Context;

import com.calldorado.util.constants.PhoneCountryCodeHolder;

import java.util.Map;

public class TelephonyUtil {
    /** Splits a number into {number without country code, country code}. */
    public static String[] s(Context context, String number) {
        String digits = number.replaceAll("[^0-9+]", "");
        if (digits.startsWith("00")) digits = "+" + digits.substring(2);
        if (digits.startsWith("+")) {
            for (Map.Entry<String, Integer> entry : new PhoneCountryCodeHolder().a.entrySet()) {
                String code = String.valueOf(entry.getValue());
                if (digits.startsWith("+" + code)) {
                    return new String[]{digits.substring(code.length() + 1), code};
                }
            }
        }
        return new String[]{digits, ""};
    }

    /** The calling code of a country (ISO code, lower case). */
    public static String g(String iso) {
        Integer code = new PhoneCountryCodeHolder().a.get(iso.toUpperCase(java.util.Locale.ROOT));
        return code == null ? "" : String.valueOf(code);
    }
}
