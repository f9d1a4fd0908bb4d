/*
 * Handles clicks on items of a FileHiderAdapter, either keeping the adapter's selection in step
 * with a checkbox or, outside selection mode, opening an image or video preview through the
 * Navigation component. The constructor used fixes which behaviour runs. Each instance is tied to
 * one holder and one adapter position.
 */
package com.dorvitra.hidemedia.main.adapter

import android.util.Log
import android.view.View

import androidx.navigation.Navigation

import com.dorvitra.hidemedia.MediaHiderActivity
import com.dorvitra.hidemedia.image.fragment.FileHiderImageFragmentDirections
import com.dorvitra.hidemedia.video.fragment.FileHiderVideoFragmentDirections

/**
 * The two constructors differ only in argument order: (holder, adapter, position) sets mode 1 and
 * (adapter, holder, position) sets mode 0.
 */
class FileHiderClickListener : View.OnClickListener {
    // 0: toggles the selection or opens a preview; 1: follows the checkbox state
    val mode: Int
    val adapter: FileHiderAdapter
    val holder: FileHiderAdapter.ViewHolder
    val position: Int

    constructor(holder: FileHiderAdapter.ViewHolder, adapter: FileHiderAdapter, position: Int) {
        mode = 1
        this.holder = holder
        this.adapter = adapter
        this.position = position
    }

    constructor(list: FileHiderAdapter, holder: FileHiderAdapter.ViewHolder, position: Int) {
        mode = 0
        adapter = list
        this.holder = holder
        this.position = position
    }

    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                // In selection mode the checkbox state decides the direction, so a checked item is
                // deselected and unchecked, and an unchecked one is selected and checked; adapter
                // and checkbox are updated together.
                if (adapter.selectionMode) {
                    if (holder.checkBox.isChecked) {
                        adapter.deselectItem(position)
                        holder.checkBox.isChecked = false
                    } else {
                        adapter.selectItem(position)
                        holder.checkBox.isChecked = true
                    }
                } else {
                    // mediaType picks the preview destination, and any other value does nothing.
                    // MediaHiderActivity.sHiding is cleared before navigating, and no navigation
                    // happens when items is null.
                    if (adapter.mediaType.equals("IMAGE_FILES")) {
                        MediaHiderActivity.sHiding = false
                        adapter.items?.get(position)?.let {
                            val action =
                                FileHiderImageFragmentDirections.actionImageToImagePreview(
                                    it, position, false
                                )
                            Navigation.findNavController(view).navigate(action)
                        }
                    }
                    else if (adapter.mediaType.equals("VIDEO_FILES")) {
                        MediaHiderActivity.sHiding = false
                        Log.d("TAG", "onViewCreated filepath 000: ${adapter.items?.get(position)}")
                        adapter.items?.get(position)?.let {
                            val action =
                                FileHiderVideoFragmentDirections.actionVideoToVideoPreview(
                                    it, position, false
                                )
                            Navigation.findNavController(view).navigate(action)
                        }

                    }
                }
            }

            else -> {
                // A CheckBox toggles itself before its click listener runs, so isChecked already
                // holds the new state and the adapter only follows it.
                if (holder.checkBox.isChecked) {
                    adapter.selectItem(position)
                } else {
                    adapter.deselectItem(position)
                }
            }
        }
    }
}
