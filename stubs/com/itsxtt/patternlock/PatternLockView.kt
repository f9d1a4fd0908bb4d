/*
 * Stand-in for the third-party pattern view com.itsxtt.patternlock.PatternLockView (not served by
 * any registry). A working 3x3 pattern view built on the app's own
 * com.dorvitra.applock.patternlock.Cell and State: it reports the cells drawn to its
 * OnPatternListener (indices 0..8, row by row) and reads the plv_* attributes declared in
 * res/values/applock1_attrs.xml.
 */
package com.itsxtt.patternlock

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ViewGroup
import com.dorvitra.applock.R
import com.dorvitra.applock.patternlock.Cell
import com.dorvitra.applock.patternlock.State
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

class PatternLockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    interface OnPatternListener {
        fun onStarted() {}
        fun onProgress(ids: ArrayList<Int>) {}
        fun onComplete(ids: ArrayList<Int>): Boolean
    }

    var onPatternListener: OnPatternListener? = null
        @JvmName("assignOnPatternListener") set

    fun setOnPatternListener(listener: OnPatternListener?) {
        onPatternListener = listener
    }

    /** In stealth mode the drawn cells and path are not shown. */
    var inStealthMode = false
    var tactileFeedbackEnabled = true

    private val cells = ArrayList<Cell>()
    private val selected = ArrayList<Cell>()
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val regularLineColor: Int
    private val errorLineColor: Int
    private val errorDuration: Long
    private var lastX = 0f
    private var lastY = 0f
    private var finished = false
    private var isError = false

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PatternLockView)
        val regularBg = a.getDrawable(R.styleable.PatternLockView_plv_regularCellBackground)
        val regularDot = a.getColor(R.styleable.PatternLockView_plv_regularDotColor, Color.WHITE)
        val regularRatio = a.getFloat(R.styleable.PatternLockView_plv_regularDotRadiusRatio, 0.3f)
        val selectedBg = a.getDrawable(R.styleable.PatternLockView_plv_selectedCellBackground)
        val selectedDot = a.getColor(R.styleable.PatternLockView_plv_selectedDotColor, Color.WHITE)
        val selectedRatio = a.getFloat(R.styleable.PatternLockView_plv_selectedDotRadiusRatio, 0.3f)
        val errorBg = a.getDrawable(R.styleable.PatternLockView_plv_errorCellBackground)
        val errorDot = a.getColor(R.styleable.PatternLockView_plv_errorDotColor, Color.RED)
        val errorRatio = a.getFloat(R.styleable.PatternLockView_plv_errorDotRadiusRatio, 0.3f)
        val lineStyle = a.getInt(R.styleable.PatternLockView_plv_lineStyle, 1)
        val lineWidth = a.getDimension(R.styleable.PatternLockView_plv_lineWidth, 4f * resources.displayMetrics.density)
        regularLineColor = a.getColor(R.styleable.PatternLockView_plv_regularLineColor, Color.WHITE)
        errorLineColor = a.getColor(R.styleable.PatternLockView_plv_errorLineColor, Color.RED)
        val spacing = a.getDimensionPixelSize(R.styleable.PatternLockView_plv_spacing, 0)
        errorDuration = a.getInt(R.styleable.PatternLockView_plv_errorDuration, 400).toLong()
        val indicatorRatio = a.getFloat(R.styleable.PatternLockView_plv_indicatorSizeRatio, 0.2f)
        a.recycle()

        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = lineWidth
        linePaint.strokeCap = Paint.Cap.ROUND
        // Always nine cells: the library's plv_rowCount and plv_columnCount attributes are not
        // read, so the grid stays 3x3.
        for (i in 0 until 9) {
            val cell = Cell(
                context, i,
                regularBg ?: ColorDrawable(Color.TRANSPARENT), regularDot, regularRatio,
                selectedBg ?: ColorDrawable(Color.TRANSPARENT), selectedDot, selectedRatio,
                errorBg ?: ColorDrawable(Color.TRANSPARENT), errorDot, errorRatio,
                lineStyle, selectedDot, errorDot, 3, indicatorRatio
            )
            cell.setPadding(spacing / 2, spacing / 2, spacing / 2, spacing / 2)
            cells.add(cell)
            addView(cell)
        }
        setWillNotDraw(false)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        val side = when {
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED -> w
            MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED -> h
            else -> min(w, h)
        }
        // Each Cell measures itself as (given width) / 3.
        val spec = MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY)
        cells.forEach { it.measure(spec, spec) }
        setMeasuredDimension(side, side)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val side = min(r - l, b - t) / 3
        cells.forEachIndexed { i, cell ->
            val left = (i % 3) * side
            val top = (i / 3) * side
            cell.layout(left, top, left + side, top + side)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                reset()
                onPatternListener?.onStarted()
                track(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> track(event.x, event.y)
            MotionEvent.ACTION_UP -> {
                track(event.x, event.y)
                finish()
            }
            MotionEvent.ACTION_CANCEL -> reset()
        }
        return true
    }

    private fun track(x: Float, y: Float) {
        if (finished) return
        lastX = x
        lastY = y
        val hit = cells.firstOrNull { cell ->
            val c = cell.getCenter()
            // The hit radius is fixed at 0.4 of a cell's width; the library's
            // plv_hitAreaPaddingRatio attribute is not read.
            hypot(x - c.x, y - c.y) <= cell.width * 0.4f
        }
        if (hit != null && !selected.contains(hit)) {
            if (selected.isNotEmpty()) {
                val prev = selected.last().getCenter()
                val now = hit.getCenter()
                selected.last().setDegree(Math.toDegrees(atan2((now.y - prev.y).toDouble(), (now.x - prev.x).toDouble())).toFloat() + 90f)
            }
            selected.add(hit)
            if (!inStealthMode) hit.setState(State.SELECTED)
            if (tactileFeedbackEnabled) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            onPatternListener?.onProgress(selectedIds())
        }
        invalidate()
    }

    private fun finish() {
        if (finished || selected.isEmpty()) {
            reset()
            return
        }
        finished = true
        val ok = onPatternListener?.onComplete(selectedIds()) ?: true
        if (!ok) {
            isError = true
            if (!inStealthMode) selected.forEach { it.setState(State.ERROR) }
            invalidate()
            postDelayed({ reset() }, errorDuration)
        } else {
            reset()
        }
    }

    private fun selectedIds(): ArrayList<Int> = ArrayList(selected.map { it.getIndex() })

    private fun reset() {
        selected.forEach { it.setState(State.REGULAR); it.setDegree(-1f) }
        selected.clear()
        finished = false
        isError = false
        invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        if (!inStealthMode && selected.isNotEmpty()) {
            linePaint.color = if (isError) errorLineColor else regularLineColor
            for (i in 1 until selected.size) {
                val a = selected[i - 1].getCenter()
                val b = selected[i].getCenter()
                canvas.drawLine(a.x.toFloat(), a.y.toFloat(), b.x.toFloat(), b.y.toFloat(), linePaint)
            }
            if (!finished) {
                val a = selected.last().getCenter()
                canvas.drawLine(a.x.toFloat(), a.y.toFloat(), lastX, lastY, linePaint)
            }
        }
        super.dispatchDraw(canvas)
    }
}
