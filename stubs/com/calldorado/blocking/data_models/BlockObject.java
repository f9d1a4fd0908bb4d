/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.blocking.data_models;

public class BlockObject {
    public String number;
}
