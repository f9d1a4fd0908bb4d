/*
 * Draws one pattern-lock cell as a square view: a base circle or drawable, an inner circle scaled
 * per state and, in draw mode 2, a triangular arrow rotated to a stored angle. setState redraws at
 * once, while setDegree only stores the angle for the next draw.
 */
package com.dorvitra.applock.patternlock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import kotlin.math.min

class Cell(
    context: Context,
    private var index: Int,
    private var regularDrawable: Drawable?,
    private var regularColor: Int,
    private var regularScale: Float,
    private var selectedDrawable: Drawable?,
    private var selectedColor: Int,
    private var selectedScale: Float,
    private var errorDrawable: Drawable?,
    private var errorColor: Int,
    private var errorScale: Float,
    private var drawMode: Int,
    private var selectedPathColor: Int,
    private var errorPathColor: Int,
    private var sizeDivisor: Int,
    private var pathScale: Float
) : View(context) {
    /**
     * Starts REGULAR; onDraw picks the drawable, color and scale for the current state.
     */
    private var state: State = State.REGULAR
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Arrow angle in degrees; -1 means no direction, and drawCell then skips the arrow.
     */
    private var degree: Float = -1f
    /**
     * Arrow outline, built on the first draw that needs it and reused afterwards while it is not
     * empty.
     */
    private val path = Path()

    /**
     * A ColorDrawable becomes a full-radius circle in its own color; any other drawable fills the
     * padded bounds. The state color circle of radius times scale is then drawn over it.
     */
    private fun drawCell(canvas: Canvas?, drawable: Drawable?, drawableColor: Int, scale: Float) {
        val cx: Int = this.width / 2
        val cy: Int = this.height / 2

        if (drawable is ColorDrawable) {
            this.paint.color = drawable.color
            this.paint.style = Paint.Style.FILL
            canvas?.drawCircle(cx.toFloat(), cy.toFloat(), getRadius().toFloat(), paint)
        } else {
            drawable?.setBounds(this.paddingLeft, this.paddingTop, this.width - this.paddingRight, this.height - this.paddingBottom)
            drawable?.draw(canvas!!)
        }

        this.paint.color = drawableColor
        this.paint.style = Paint.Style.FILL
        canvas?.drawCircle(cx.toFloat(), cy.toFloat(), getRadius() * scale, paint)

        if (drawMode == 2
            && (this.state == State.SELECTED || this.state == State.ERROR)
            && this.degree != -1f
        ) {
            // The tip sits (1 - selectedScale - pathScale) * radius / 2 below the top padding,
            // with the base arrowWidth lower: radius 40, selectedScale 0.3 and pathScale 0.2 give
            // a tip 10 px down and a 16 px base. Error arrows use selectedScale too.
            if (this.path.isEmpty) {
                this.path.fillType = Path.FillType.WINDING
                val radius = getRadius().toFloat()
                val arrowWidth = this.pathScale * radius
                this.path.moveTo( // top (fat arrow)
                    (this.width / 2).toFloat(), (1f - this.selectedScale - this.pathScale) * radius / 2 + this.paddingTop
                )
                this.path.lineTo( // bottom left
                    this.width / 2 - arrowWidth, (1f - this.selectedScale - this.pathScale) * radius / 2 + arrowWidth + this.paddingTop
                )
                this.path.lineTo( // bottom right
                    this.width / 2 + arrowWidth, (1f - this.selectedScale - this.pathScale) * radius / 2 + arrowWidth + this.paddingTop
                )
                this.path.close() // back to top
            }

            if (this.state == State.SELECTED) {
                this.paint.color = selectedPathColor
            } else {
                this.paint.color = errorPathColor
            }
            this.paint.style = Paint.Style.FILL
            // Rotating about the view center turns the upward arrow to the given degree; save and
            // restore keep the rotation off later drawing.
            canvas?.save()
            canvas?.rotate(this.degree, (this.width / 2).toFloat(), (this.height / 2).toFloat())
            canvas?.drawPath(this.path, paint)
            canvas?.restore()
        }
    }

    fun getCenter(): Point {
        val point = Point()
        point.x = this.left + (this.right - this.left) / 2
        point.y = this.top + (this.bottom - this.top) / 2

        return point
    }

    fun getIndex(): Int {
        return this.index
    }

    fun getRadius(): Int {
        // Only horizontal padding is taken off: width 120, height 100 and 10 px padding each side
        // give (100 - 20) / 2 = 40.
        return (min(this.width, this.height) - (this.paddingLeft + this.paddingRight)) / 2
    }

    override fun onDraw(canvas: Canvas?) {
        when (this.state) {
            State.REGULAR -> this.drawCell(canvas, this.regularDrawable, this.regularColor, this.regularScale)
            State.SELECTED -> this.drawCell(canvas, this.selectedDrawable, this.selectedColor, this.selectedScale)
            State.ERROR -> this.drawCell(canvas, this.errorDrawable, this.errorColor, this.errorScale)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The square side is the given width over sizeDivisor, so 900 / 3 = 300; the height spec
        // is ignored and sizeDivisor must be non-zero.
        val measureSpec = MeasureSpec.getSize(widthMeasureSpec) / this.sizeDivisor
        this.setMeasuredDimension(measureSpec, measureSpec)
    }

    fun setDegree(degree: Float) {
        this.degree = degree
    }

    fun setIndex(index: Int) {
        this.index = index
    }

    fun setState(state: State) {
        this.state = state
        this.invalidate()
    }
}
