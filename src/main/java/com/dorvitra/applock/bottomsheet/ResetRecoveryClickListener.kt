/*
 * Handles clicks from the security-question recovery sheet, with the action picked by the mode
 * given at construction. Mode 0 checks the chosen question and the typed answer and shows a toast
 * for the first problem it finds. Only when both checks pass and the answer is all letters or
 * digits does it save them under "qn" and "ans", report success through the fragment's callback
 * and close the sheet. Mode 1 opens a question-picker popup menu anchored to the clicked view, and
 * any other mode reports success and closes without saving anything.
 */
package com.dorvitra.applock.bottomsheet

import android.view.View
import android.widget.Toast
import androidx.appcompat.view.SupportMenuInflater
import androidx.appcompat.widget.PopupMenu
import com.google.android.datatransport.runtime.scheduling.jobscheduling.c_2
import com.dorvitra.applock.R

class ResetRecoveryClickListener(private val fragment: ResetRecoveryFragment, private val mode:Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode){
            0->{
                var isError = false
                val question = fragment.questionView?.text.toString()

                if (question.isEmpty()) {
                    Toast.makeText(
                        fragment.context,
                        "Please select security question ",
                        Toast.LENGTH_LONG
                    ).show()
                    // isError gathers the result of every check so the save step below runs once,
                    // after all of them; the answer is read again from the field there rather than
                    // reused.
                    isError = true
                } else {
                    val answer =
                        fragment.answerField?.text.toString()
                    if (answer.isEmpty()) {
                        Toast.makeText(
                            fragment.context,
                            "Please set security answer ",
                            Toast.LENGTH_LONG
                        ).show()
                        isError = true
                    } else if (answer.isNotEmpty() && answer.length < 3) {
                        Toast.makeText(
                            fragment.context,
                            "Question answer length must be greater than 3",
                            Toast.LENGTH_SHORT
                        ).show()
                        isError = true
                    }
                }
                if (!isError) {

                    val answer =
                        fragment.answerField?.text.toString()
                    // The answer may contain only letters and digits
                    val isSpecialNot = answer.all { char -> char.isLetterOrDigit() }
                    if (isSpecialNot) {
                        // The question and answer are committed under separate keys, and the
                        // callback and dismiss come only after both commits have been issued.
                        fragment.preferences?.editor?.putString("qn", question)?.commit()
                        fragment.preferences?.editor?.putString("ans", answer)?.commit()
                        fragment.callback?.invoke(true)
                        fragment.dismiss()
                    } else {
                        Toast.makeText(fragment.context,"Special character not allowed",Toast.LENGTH_LONG).show()
                    }
                }
            }
            1->{
                // view!! throws if the click arrives with a null view; with no fragment context
                // both popup and inflater stay null, and the safe calls below skip every step.
                val popup= fragment.context?.let { PopupMenu(it,view!!) }
                val inflater = fragment.context?.let { SupportMenuInflater(it) }
                inflater?.inflate(R.menu.sethint_menu, popup?.menu)
                popup?.setOnMenuItemClickListener(c_2(fragment))
                popup?.show()
            }else->{
                // Any mode other than 0 or 1 reports success without validating or storing
                // anything.
                fragment.callback?.invoke(true)
            fragment.dismiss()
        }
        }
    }
}
