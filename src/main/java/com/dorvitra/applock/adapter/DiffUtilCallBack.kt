/*
 * Diff callback for App lists that counts two entries as the same item only when they are equal.
 */
package com.dorvitra.applock.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dorvitra.applock.model.App

class DiffUtilCallBack : DiffUtil.ItemCallback<App>() {
    override fun areItemsTheSame(oldItem: App, newItem: App): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: App, newItem: App): Boolean {
        return oldItem == newItem
    }

}
