/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.blocking;

import com.calldorado.data.Country;

public class CountryAdapter {
    public OnCountryClick d;

    public interface OnCountryClick {
        void d(Country country);
    }
}
