/* Stand-in for code of a service the project does not have (not served): plain, only the members the project calls. */
package core;

import java.util.ArrayList;
import java.util.List;

public class LicenseList {
    public static final List<License> items = new ArrayList<>();

    public static class License {
        private final String message;
        public License(String message) { this.message = message; }
        public String message() { return message; }
    }
}
