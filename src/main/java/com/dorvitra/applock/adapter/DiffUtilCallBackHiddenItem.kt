/*
 * Diff callback for HiddenItem lists: rows match by iconPath, and a matched row rebinds when
 * equals finds a difference.
 */
package com.dorvitra.applock.adapter

import androidx.recyclerview.widget.DiffUtil
import com.dorvitra.applock.model.HiddenItem

class DiffUtilCallBackHiddenItem : DiffUtil.ItemCallback<HiddenItem>() {
    override fun areItemsTheSame(oldItem: HiddenItem, newItem: HiddenItem): Boolean {
        return oldItem.iconPath.equals(newItem.iconPath)
    }

    override fun areContentsTheSame(oldItem: HiddenItem, newItem: HiddenItem): Boolean {
        return oldItem == newItem
    }
}
