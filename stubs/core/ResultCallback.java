/* Stand-in for code of a service the project does not have (not served): plain, only the members the project calls. */
package core;

import com.calldorado.ad.AdResultSet;

public interface ResultCallback {
    void onAdResult(AdResultSet set);
}
