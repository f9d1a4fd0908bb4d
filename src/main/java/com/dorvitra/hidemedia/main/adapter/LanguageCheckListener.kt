/*
 * Persists the chosen row position in the adapter's preferences when a language option is checked,
 * then maps that position to a language code. If the code differs from the current configuration
 * locale, it updates the activity resources and relaunches the launch activity in a fresh task.
 * This way every screen is recreated with the new language.
 */
package com.dorvitra.hidemedia.main.adapter

import android.content.Intent
import android.widget.CompoundButton
import com.dorvitra.hidemedia.main.util.Util
import engine.app.fcm.GCMPreferences
import java.util.Locale

class LanguageCheckListener(
    private val adapter: LanguageAdapter,
    private val position: Int
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecking is ignored, so switching options only acts through the option that becomes
        // checked.
        if (isChecked) {
            val preferences = adapter.preferences
            if (preferences != null) {
                preferences.editor!!.putInt(
                    "KEY_SELECTED_LANG_POS",
                    position
                )
                preferences.editor!!.apply()
            }
            // The position must be a valid index into the language code list, or this throws.
            val language: String = Util.getLanguageCodes(adapter.activity)[position]
            val locale: Locale

            val res = adapter.activity.resources
            val dm = res.displayMetrics

            val conf = res.configuration
            val newLocale = Locale(language)
            // When the chosen language is already active, nothing is updated and no restart
            // happens, so re-checking the current option is harmless.
            if (conf.locale.language != language) {
                locale = newLocale
                conf.locale = locale
                res.updateConfiguration(conf, dm)

                // Restart from the launch activity so the new locale is applied everywhere
                val refresh = Intent()
                refresh.setClassName(
                    adapter.context!!,
                    GCMPreferences(adapter.context).getLaunchClassName()
                )
                // Combining CLEAR_TASK with NEW_TASK drops the existing back stack, so no old
                // activity survives with stale strings.
                refresh.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                adapter.activity.finish()
                adapter.activity.startActivity(refresh)
            }
        }
    }
}
