/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.util;

public interface GenericCompletedListener {
    void g(Object result);
}
