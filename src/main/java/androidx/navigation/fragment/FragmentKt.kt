/*
 * Finds a NavController for a fragment: first by walking up from the fragment through its
 * ancestors, then by searching the fragment's own view, then a dialog's decor view, and throws
 * IllegalStateException if none of these yields one.
 */
package androidx.navigation.fragment

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation

public fun Fragment.findNavController(): NavController {
    var currentFragment: Fragment? = this
    // Each pass checks the current fragment, then a value read from its parent fragment manager,
    // before moving one level up to the parent fragment.
    while (currentFragment != null) {
        if (currentFragment is NavHostFragment) {
            return currentFragment.c as NavController
        }
        val childFragment = currentFragment.parentFragmentManager.x
        if (childFragment is NavHostFragment) {
            return childFragment.c as NavController
        }
        currentFragment = currentFragment.parentFragment
    }
    val controllerView = view
    if (controllerView != null) {
        return Navigation.findNavController(controllerView)
    }
    // A dialog fragment without its own view falls back to the dialog window's decor view
    val parentDialogView = (this as? DialogFragment)?.dialog?.window?.decorView
    if (parentDialogView != null) {
        return Navigation.findNavController(parentDialogView)
    }
    throw IllegalStateException("Fragment $this does not have a NavController set")
}
