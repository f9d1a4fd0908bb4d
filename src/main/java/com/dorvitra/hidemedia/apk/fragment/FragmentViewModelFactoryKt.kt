/*
 * Ignores the expression and returns the host activity's default factory, so created view models
 * are scoped to the activity and shared with its fragments.
 */
package com.dorvitra.hidemedia.apk.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@Suppress("UNUSED_PARAMETER")
fun activityViewModelFactory(fragment: Fragment, expression: String): ViewModelProvider.Factory {
    return fragment.requireActivity().defaultViewModelProviderFactory
}
