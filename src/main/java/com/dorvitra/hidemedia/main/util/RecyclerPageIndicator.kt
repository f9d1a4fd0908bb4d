/*
 * Draws a horizontally centred row of dots, one per adapter item, and fills the dot at the first
 * visible position of a RecyclerView that uses a LinearLayoutManager. setRecyclerView moves one
 * scroll listener from the old list to the new one. Each scroll then invalidates the view, so
 * onDraw reads the position again and the highlight follows the list.
 */
package com.dorvitra.hidemedia.main.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of dots under a horizontal RecyclerView: one per item, the first visible item's dot filled.
 */
class RecyclerPageIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private var recyclerView: RecyclerView? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Four density-independent pixels turned into pixels; at density 2 the radius is 8px.
     */
    private val radius = 4 * resources.displayMetrics.density

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = invalidate()
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        // The listener leaves the previous list first; otherwise that list would keep redrawing
        // this view.
        this.recyclerView?.removeOnScrollListener(scrollListener)
        this.recyclerView = recyclerView
        recyclerView?.addOnScrollListener(scrollListener)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no list or no adapter, nothing is drawn; with zero items the loop below never runs.
        val count = recyclerView?.adapter?.itemCount ?: return
        // Any other layout manager highlights index 0. An empty list gives NO_POSITION (-1), so no
        // dot matches.
        val current = (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val step = radius * 3
        // Centres the dots. With radius 8 the step is 24; for 3 dots on a 200px width, x starts at
        // (200-48)/2 = 76, giving dots at 76, 100 and 124.
        var x = (width - step * (count - 1)) / 2f
        for (i in 0 until count) {
            paint.color = if (i == current) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(x, height / 2f, radius, paint)
            x += step
        }
    }
}
