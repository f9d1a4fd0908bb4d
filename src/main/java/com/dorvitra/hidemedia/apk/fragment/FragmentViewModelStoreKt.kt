/*
 * Ignores the expression and returns the host activity's store, so view models outlive the
 * fragment.
 */
package com.dorvitra.hidemedia.apk.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

@Suppress("UNUSED_PARAMETER")
fun activityViewModelStore(fragment: Fragment, expression: String): ViewModelStore {
    return fragment.requireActivity().viewModelStore
}
