/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.util;

public class StringUtil {
    public interface CalculateSunTimeFinished {
        void onSunTimeCalculated(String sunTime);
    }
}
