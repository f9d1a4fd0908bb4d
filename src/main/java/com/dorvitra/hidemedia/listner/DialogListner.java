/*
 * Declares DialogListner, a public interface with no methods or constants.
 */
package com.dorvitra.hidemedia.listner;

public interface DialogListner {
}
