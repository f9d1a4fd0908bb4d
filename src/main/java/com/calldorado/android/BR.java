/*
 * An empty public class that declares no fields, methods or constructors.
 */
package com.calldorado.android;

public class BR {}
