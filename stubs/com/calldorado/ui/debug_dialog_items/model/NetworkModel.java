/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.debug_dialog_items.model;

public class NetworkModel {
    public String callback;
    public String networkInfo;
    public String additionalInfo;
    public long timestamp;
}
