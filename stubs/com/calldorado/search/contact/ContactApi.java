/* Stand-in for the caller-id SDK (not served): plain, only the members the project calls. */
package com.calldorado.search.contact;

import android.content.Context;

import com.calldorado.search.data_models.Contact;

/** Looks numbers up in the contacts: no contacts here. */
public class ContactApi {
    private static final ContactApi instance = new ContactApi();

    public static ContactApi b() { return instance; }

    public Contact c(Context context, String number) { return null; }
}
