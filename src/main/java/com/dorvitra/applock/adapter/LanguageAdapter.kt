package com.dorvitra.applock.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import com.dorvitra.applock.helper.LanguageEnum

/**
 * Rows of the app lock's language sheet, one per LanguageEnum.VALUES entry; the row at
 * selectedPosition is checked and a tap reports its position to the listener.
 */
class LanguageAdapter(
    private val context: Context?,
    private val selectedPosition: Int,
    private val listener: ViewClickListener
) : BaseAdapter() {

    interface ViewClickListener {
        fun onLanguageSelected(current: Int)
    }

    override fun getCount(): Int = LanguageEnum.VALUES.size

    override fun getItem(position: Int): Any = LanguageEnum.VALUES[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val row = (convertView ?: LayoutInflater.from(context ?: parent.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false)) as CheckedTextView
        row.text = LanguageEnum.VALUES[position].name
        row.isChecked = position == selectedPosition
        row.setOnClickListener { listener.onLanguageSelected(position) }
        return row
    }
}
