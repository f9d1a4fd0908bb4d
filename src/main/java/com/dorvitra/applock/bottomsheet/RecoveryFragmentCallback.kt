/*
 * Callback that dismisses the given DefaultPasswordFragment on either Boolean result; a
 * non-Boolean result throws at the cast.
 */
package com.dorvitra.applock.bottomsheet

internal class RecoveryFragmentCallback(private val fragment: DefaultPasswordFragment) :
    Function1<Any, Unit> {
    override fun invoke(result: Any) {
        if (result as Boolean) fragment.dismiss() else fragment.dismiss()
    }

}
