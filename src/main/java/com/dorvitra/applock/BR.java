/*
 * Declares an empty public class with no declared members.
 */
package com.dorvitra.applock;

public class BR {
}
