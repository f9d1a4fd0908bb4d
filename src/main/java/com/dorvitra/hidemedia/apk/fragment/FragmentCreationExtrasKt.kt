/*
 * Ignores the expression and returns the host activity's default creation extras; requireActivity
 * throws when the fragment is detached.
 */
package com.dorvitra.hidemedia.apk.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

@Suppress("UNUSED_PARAMETER")
fun activityCreationExtras(fragment: Fragment, expression: String): CreationExtras =
    fragment.requireActivity().defaultViewModelCreationExtras
