/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.ui.dialogs;

public class DialogHandler {
    public static String b = "DialogHandler";
}
