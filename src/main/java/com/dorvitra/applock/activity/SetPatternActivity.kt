/*
 * Has the user draw an unlock pattern twice and stores it once the two drawings match.
 * PatternLockView reports each finished drawing to onComplete. A first drawing of at least four
 * cells is kept as a digit string, and updateHeaderText switches the header to confirm mode. A
 * matching second drawing opens ResetRecoveryFragment, whose callback saves the pattern and lock
 * type and moves on to MainActivity. firstPatternEntered is the only mode flag, and the reset
 * button clears it.
 */
package com.dorvitra.applock.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.itsxtt.patternlock.PatternLockView
import com.dorvitra.applock.R
import com.dorvitra.applock.bottomsheet.ResetRecoveryFragment
import com.dorvitra.applock.databinding.ActivitySetPatternBinding
import com.dorvitra.applock.service.getThemeDrawable
import com.dorvitra.applock.service.hide
import com.dorvitra.applock.service.show
import com.dorvitra.applock.service.showToast
import com.dorvitra.applock.util.MyPreferences

class SetPatternActivity : AppCompatActivity(), PatternLockView.OnPatternListener {

    /**
     * These are replaced only by a first drawing. A failed confirmation keeps them, so the user
     * retries just the second drawing.
     */
    var firstPattern: String?=null
    var firstPatternEntered=false
    private var binding:ActivitySetPatternBinding?=null
    var preferences: MyPreferences? = null

    /**
     * A drawing of fewer than four cells shows a toast and returns false without changing any
     * state. Example: cells [0, 4, 8, 5] become "0485". A second drawing of the same cells in the
     * same order matches, while [5, 8, 4, 0] gives "5840" and shows Try again. A first drawing
     * always returns true; a confirmation returns whether it matched.
     */
    override fun onComplete(pattern: ArrayList<Int>): Boolean {
        if (pattern.size >= 4) {
            if (!firstPatternEntered) {
                firstPattern = patternToDigits(pattern)
                firstPatternEntered = true
                updateHeaderText()
                return true
            }

            val isCorrect = firstPattern == patternToDigits(pattern)
            if (isCorrect) {
                // Nothing is saved until ResetRecoveryFragment calls this callback, and the
                // callback ignores its argument. isCancelable false stops back presses and outside
                // taps from dismissing the dialog. The pattern and lock type 1 are stored and
                // setDefaultFirstTime is cleared before MainActivity starts and this activity
                // finishes.
                ResetRecoveryFragment{ _ ->
                    preferences?.pattern = firstPattern
                    preferences?.setLockType(1)
                    preferences?.editor?.putBoolean("setDefaultFirstTime", false)
                    preferences?.editor?.commit()
                    Intent(this, MainActivity::class.java).apply {
                        startActivity(this)
                        finish()
                    }
                }.apply {
                    isCancelable = false
                    show(supportFragmentManager, "Show")
                }
            } else  {
                binding?.subTitle?.text ="Try again"
                binding?.subTitle?.setTextColor(ContextCompat.getColor(this, R.color.white))

            }
            return isCorrect
        } else {
            showToast("Please draw at least 4 dot")
        }
        return false
    }

    override fun onStarted() {}
    override fun onProgress(pattern: ArrayList<Int>) {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_set_pattern)
        setContentView(binding?.root)
        if(preferences == null){
            preferences = MyPreferences.getInstance(this)
        }
        preferences?.getCurrentTheme()?.let {
            binding?.parentLayout?.background = getThemeDrawable(this, it)
        }

        binding?.patternLock?.setOnPatternListener(this);
        // Reset only clears the flag. The stored firstPattern stays until the next drawing
        // overwrites it, because onComplete checks the flag and not the string.
        binding?.reset?.setOnClickListener {
            firstPatternEntered = false
            updateHeaderText()
        }
        binding?.back?.setOnClickListener {
            finish()
        }
    }

    /**
     * Switches the title, subtitle, reset visibility and step indicator between draw mode and
     * confirm mode. Only the draw branch restores the subtitle colour, which undoes the white set
     * by a failed confirmation.
     */
    fun updateHeaderText() {
        if (firstPatternEntered) {
            binding?.title?.text =  getString(R.string.confirm_your_pattern)
            binding?.subTitle?.text = getString(R.string.draw_pattern_agan_to_confirm)
            binding?.reset?.show()
            binding?.secondIsDone?.background = ContextCompat.getDrawable(this, R.drawable.ic_dail_button_backgrond_white)
            binding?.secondIsDone?.setTextColor(ContextCompat.getColor(this, R.color.text_color_light_black_2))
        } else {
            binding?.title?.text = getString(R.string.set_your_unlock_pattern)
            binding?.subTitle?.text = getString(R.string.connect_atleast_4_dots)
            binding?.reset?.hide()
            binding?.secondIsDone?.background = ContextCompat.getDrawable(this, R.drawable.ic_dail_button_backgrond)
            binding?.secondIsDone?.setTextColor(ContextCompat.getColor(this, R.color.white))
            binding?.subTitle?.setTextColor(ContextCompat.getColor(this, R.color.White_transparent_white_percent_50))
        }
    }

    /**
     * Cell numbers are joined with no separator, so the string comparison in onComplete checks
     * both which cells were used and their order.
     */
    private fun patternToDigits(pattern: ArrayList<Int>):String  {
        return pattern.joinToString("", "", "")
    }

}
