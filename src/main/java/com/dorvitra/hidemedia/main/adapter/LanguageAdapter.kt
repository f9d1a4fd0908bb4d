/*
 * Shows language names with flag icons from R.array.lang_icon and a checkbox marking the position
 * stored in AppPreference. Check changes go to a LanguageCheckListener for that row.
 */
package com.dorvitra.hidemedia.main.adapter

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.quantum.cleanboost.main.preferences.AppPreference

import com.dorvitra.hidemedia.R

class LanguageAdapter(val activity: Activity, val languageNames: Array<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context? = null
    var iconArray: TypedArray? = null
    var preferences: AppPreference? = null

    override fun getItemCount(): Int {
        return languageNames.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as ViewHolder
        // The old listener is removed first because setting isChecked fires
        // OnCheckedChangeListener, and a recycled row would otherwise report the restored state as
        // a user change.
        holder.checkBox.setOnCheckedChangeListener(null)
        // Checked only when the saved position equals this row; if preferences or the saved value
        // is null, no row is checked.
        holder.checkBox.isChecked = preferences?.getSelectedLangPos()?.toInt() == position
        // Icons are read by the same index as languageNames, so both arrays must keep the same
        // order.
        holder.flagIcon.setImageDrawable(iconArray?.getDrawable(position))
        holder.nameView.setText(languageNames.get(position))

        holder.checkBox.setOnCheckedChangeListener(LanguageCheckListener(this@LanguageAdapter, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder = LayoutInflater.from(parent.context)
            .inflate(R.layout.language_itemview_layout, parent, false)
        context = parent.context

        preferences = parent.context?.let { AppPreference(it) }
        // Each new holder recycles the previous TypedArray and obtains a fresh one, so only the
        // latest is held.
        iconArray?.recycle()
        iconArray = context?.resources?.obtainTypedArray(R.array.lang_icon)
        return ViewHolder(viewHolder)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkBox: CheckBox = itemView.findViewById(R.id.lang_checkbox)
        val flagIcon: ImageView = itemView.findViewById(R.id.iv_lang_icon)
        val nameView: TextView = itemView.findViewById(R.id.tv_lang_name)
    }
}
