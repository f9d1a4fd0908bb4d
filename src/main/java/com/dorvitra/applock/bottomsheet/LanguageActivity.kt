/*
 * Bottom sheet that lists languages and applies the chosen one across the app. onViewCreated
 * builds a LanguageAdapter preselected from the stored localised-language index (0 when there is
 * none) and passes itself as the adapter's click listener. onLanguageSelected then sets the
 * matching locale as the default and on the resources, restarts the dashboard activity named in
 * GCMPreferences as a fresh task, and stores the chosen position.
 */
package com.dorvitra.applock.bottomsheet

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dorvitra.applock.R
import com.dorvitra.applock.adapter.LanguageAdapter
import com.dorvitra.applock.helper.LanguageEnum
import engine.app.fcm.GCMPreferences
import java.util.Locale

class LanguageActivity : BottomSheetDialogFragment(), LanguageAdapter.ViewClickListener {


    /**
     * Created lazily in onViewCreated, then read and written by onLanguageSelected.
     */
    private var preferences: GCMPreferences? = null

    private var languageList: ListView? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.lang_view_list_title, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (preferences == null) {
            preferences = GCMPreferences(context)
        }
        languageList = view.findViewById<View>(R.id.recycleviewLang) as ListView
        val languageAdapter = LanguageAdapter(context,
            preferences?.getLocalisedLanguage() ?: 0, this)

        languageList?.adapter = languageAdapter
        val banner_ads: LinearLayout = view.findViewById(R.id.banner_ads)
    }

    override fun onLanguageSelected(current: Int) {
        val res = context?.resources
        val dm = res?.displayMetrics
        val conf = res?.configuration
        // current is an index into LanguageEnum.values(), so it must lie inside that range. For
        // example, 0 picks the first entry's code.
        val lang = LanguageEnum.values()[current].code
        val myLocale = Locale(lang)  // lang is the new Language
        Locale.setDefault(myLocale)
        conf?.setLocale(myLocale)
        res?.updateConfiguration(conf, dm)
        val intent = Intent()
        // If the sheet has no host activity, the method returns here, after the locale has changed
        // but before the position is saved.
        val mContext = activity ?: return

        intent.setClassName(mContext, preferences?.getDashBoardPath() ?: "")
        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so screens are
        // created again with the updated configuration.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mContext.finish()
        mContext.startActivity(intent)
        // Localization in preferences.
        preferences?.setLanguageLocalisationPosition(current)

    }
}
