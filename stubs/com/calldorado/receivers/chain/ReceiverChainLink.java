/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.receivers.chain;

public class ReceiverChainLink {
    /** Index of the receiver link currently handling an intent. */
    public static int chainIndex;
}
