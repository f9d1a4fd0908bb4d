/*
 * Handles clicks on the break-in alert screen, with the action chosen by the mode passed in. Modes
 * 0 and 1 open a tutorial sheet and the settings activity, and mode 2 asks for confirmation before
 * deleting selected photos. Mode 3 toggles select-all, and any other mode shares the selected
 * images. The select-all and share paths read and write selection state kept on the fragment
 * (pending, selectedCount, selectedItems), which must stay in step with the adapter's checked
 * rows.
 */
package com.dorvitra.applock.fingerprint

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.core.content.FileProvider
import com.calldorado.ui.debug_dialog_items.debug_fragments.f_2
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.BreakingAlertSetting
import com.dorvitra.applock.activity.MultiActionDialogListener
import version_3.bottomsheet.BreakingAllerTutorialFragment
import java.io.File

class BreakAlertClickListener(private val fragment: BreakAlertFragment, private val mode:Int):
    View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            0->{
                val breakAlertTutorialFragment = BreakingAllerTutorialFragment()
                breakAlertTutorialFragment.show(fragment.childFragmentManager,"Show")
            }1->{
            if (fragment.activity!= null)
                fragment.activity!!.startActivity(
                    Intent(fragment.activity, BreakingAlertSetting::class.java))
        }
            2->{
                // The delete dialog appears only when selectionChanged is set and the fragment has
                // an activity; the Yes button is handled by MultiActionDialogListener, which is
                // given the fragment.
                if (fragment.selectionChanged){
                    fragment.activity?.let { it ->
                        val materialAlertDialogBuilder =
                            MaterialAlertDialogBuilder(it)
                                .setTitle(fragment.resources.getString(R.string.delete_image))
                                .setMessage(fragment.resources.getString(R.string.photo_delete_msg))
                                .setPositiveButton(
                                    fragment.resources.getString(R.string.yes),MultiActionDialogListener(fragment)
                                )
                                .setNegativeButton(fragment.resources.getString(R.string.no), f_2.g)
                        val show = materialAlertDialogBuilder.create()
                        show.show()
                    }

                }else{
                    Toast.makeText(fragment.activity, "Please Select image", Toast.LENGTH_SHORT).show()
                }
            }3->{
            // Toggles between selecting all items and selecting none
            if (fragment.pending) {
                // pending is the select-all flag: turning it off zeroes the count and empties the
                // selection, while turning it on sets the count to totalCount and copies in
                // allItems.
                fragment.pending = false
                fragment.selectedCount = 0
                fragment.selectedItems.clear()
                fragment.countListener?.onItemCountChanged(fragment.selectedCount)
            } else {
                fragment.pending = true
                fragment.selectedCount = fragment.totalCount
                fragment.selectedItems.clear()
                // Returns early when allItems is null, leaving the button label and adapter rows
                // unchanged.
                val allItems = fragment.allItems ?: return
                fragment.selectedItems.addAll(allItems)
                fragment.countListener?.onItemCountChanged(fragment.selectedCount)
            }
            // The button label and every adapter row follow the new pending value.
            fragment.binding?.selectAll?.text = fragment.selectAllLabel(fragment.pending)
            fragment.adapter?.setAllItemsChecked(fragment.pending)
        }else->{
            val imageUris: ArrayList<Uri> = ArrayList()
            for (selectedItem in fragment.selectedItems) {
                // A null iconPath becomes an empty path, and items are skipped whenever the
                // fragment has no context.
                val file = File(selectedItem.iconPath ?: "")
                val context = fragment.context ?: continue
                imageUris.add(
                    FileProvider.getUriForFile(
                        context,
                        fragment.context?.packageName + ".provider",
                        file
                    )
                )
            }
            val intent = Intent()
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.action = Intent.ACTION_SEND_MULTIPLE
            intent.putExtra(Intent.EXTRA_STREAM, imageUris)
            intent.type = "*/*"
            fragment.startActivity(Intent.createChooser(intent,"Share Image"))
        }
        }
        }

}
