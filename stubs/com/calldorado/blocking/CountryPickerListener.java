/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.blocking;

import com.calldorado.data.Country;

public interface CountryPickerListener {
    void onCountryPicked(Country country);
}
