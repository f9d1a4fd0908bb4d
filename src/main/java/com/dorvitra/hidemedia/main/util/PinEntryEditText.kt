/*
 * Draws a PIN-style field as a row of mNumChars slots across the padded width. Each slot shows an
 * underline, or a dot when the input type is a password variant. Typed characters appear in their
 * slots as single letters or as dots. Slot width comes from mNumChars and mSpace, and the slots
 * are laid out left to right from the left padding.
 */
package com.dorvitra.hidemedia.main.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

class PinEntryEditText : androidx.appcompat.widget.AppCompatEditText {

    private val mLinesPaint: Paint? = null
    private var mClickListener: View.OnClickListener? = null
    /**
     * Sets the slot count, and can only be changed inside the class. With the default 0 the loop
     * draws nothing.
     */
    var mNumChars = 0f
        private set
    /**
     * A negative value switches to the formula width / (2n - 1). Otherwise this value is the fixed
     * gap subtracted n - 1 times from the width.
     */
    var mSpace = 0f


    protected constructor() : super(null as Context, null)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The listener is kept in mClickListener and also handed to the superclass, so normal click
     * handling still happens.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        mClickListener = l
        super.setOnClickListener(l)
    }

    protected override fun onDraw(canvas: Canvas) {
        val availableWidth = width - paddingRight - paddingLeft
        val mCharSize: Float
        if (mSpace < 0) {
            // For example, a width of 300 with 4 slots gives 300 / 7, about 42.86 per slot.
            mCharSize =
                (availableWidth / (mNumChars * 2 - 1)).toFloat()
        } else {
            // For example, a width of 300 with 4 slots and mSpace 20 gives (300 - 60) / 4 = 60 per
            // slot.
            mCharSize =
                (availableWidth - mSpace * (mNumChars - 1)) / mNumChars
        }
        var startX = paddingLeft

        val bottom = height - paddingBottom
        val textLength = text!!.length

        paint.getTextWidths(text, 0, textLength, FloatArray(textLength))

        // Class and variation bits together identify the password input types
        val type = inputType and (InputType.TYPE_MASK_CLASS or InputType.TYPE_MASK_VARIATION)

        // Only these three class and variation pairs count as password input. For instance, plain
        // number input draws underlines, while numberPassword draws dots.
        val isPassword = (type == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD))
                || (type == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD))
                || (type == (InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD));


        var i = 0
        while (i < mNumChars) {
            isFocused()
            val startXFloat = startX.toFloat()
            val circleRadius = mCharSize / 8
            val circleCenterX = startXFloat + (mCharSize / 2)
            // For password types, every slot gets a dot even when empty. A typed character draws a
            // second dot at the same spot below.
            if (isPassword) {
                // Define circle parameters (assuming center alignment)
                val circleCenterY =
                    (height - paddingBottom - 0.0f) / 2
                canvas.drawCircle(
                    circleCenterX,
                    circleCenterY.toFloat(),
                    circleRadius.toFloat(),
                    mLinesPaint!!
                )

            }else{
                // Linear Horizontal Line
                canvas.drawLine(
                    startXFloat,
                    bottom.toFloat(),
                    startXFloat + mCharSize,
                    bottom.toFloat(),
                    mLinesPaint!!
                )

            }


            //Text LInes
            if (this.text!!.length > i) {
                if (isPassword) {
                    val circleCenterY =
                        (height - paddingBottom - 0.0f) / 2
                    canvas.drawCircle(
                        circleCenterX,
                        circleCenterY.toFloat(),
                        circleRadius.toFloat(),
                        mLinesPaint!!
                    )
                } else {
                    // Exactly one character is drawn per slot, with its baseline on the slot's
                    // underline at bottom.
                    val text = text!!.substring(i, i + 1)
                    canvas.drawText(
                        text,
                        startX + (mCharSize / 2) - (0.0f) / 2,
                        (bottom - 0.0f - 0.0f), paint
                    )
                }
            }

            // startX is an Int, so the fraction of mCharSize is dropped at each step. A slot width
            // of 42.86 gives starts at 0, 42, 84 and so on.
            startX += (0.0f + mCharSize).toInt()

            ++i
        }

    }

    companion object
}
