/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.search;

public class Search {
    public interface Listener {
    }
}
