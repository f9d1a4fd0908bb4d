/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.util.constants;

import java.util.HashMap;
import java.util.Map;

/** Country calling codes by ISO country code. */
public class PhoneCountryCodeHolder {
    public final Map<String, Integer> a = new HashMap<>();

    public PhoneCountryCodeHolder() {
        a.put("US", 1);
        a.put("GB", 44);
        a.put("DE", 49);
        a.put("DK", 45);
        a.put("FR", 33);
        a.put("IN", 91);
    }
}
