/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.search.data_models;

public class Contact {
    /** Display name. */
    public String d;
}
