/*
 * Declares an empty public class with no fields or methods.
 */
package com.zennolix.vault;

public class BR {}
