/*
 * Shows dashboard rows from a list of string keys. A row keyed "TYPE_VIEW_ADS" shows a native ad
 * view obtained from AHandler, and every other row shows a storage card with the free and used
 * percentages and a gauge that counts up to the used percentage. The gauge animation runs as a
 * coroutine on a background dispatcher and switches to the main thread for each step. meterJob
 * holds the latest animation so that a new bind cancels the one before it. The context must be an
 * Activity whenever an ad row is bound.
 */
package com.dorvitra.hidemedia.main.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ClickHandler
import com.dorvitra.hidemedia.R
import com.dorvitra.hidemedia.main.util.GaugeView
import engine.app.adshandler.AHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * freePercent and usedPercent are whole percentages shown as text, and usedPercent also sets how
 * far the gauge animates.
 */
class DashboardAdapter(
    val context: Context,
    var items: ArrayList<String>,
    private var freePercent: Long,
    private var usedPercent: Long
)  : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private var scope = CoroutineScope(Dispatchers.Default)
    /**
     * Only one animation job is tracked for the whole adapter, so binding any storage row cancels
     * the animation of any other row.
     */
    private var meterJob: Job? = null

    /**
     * Returning the position gives every row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates SendViewHolder, so the cast holds for every row.
        val viewHolder = holder as SendViewHolder
        if (items[position] == "TYPE_VIEW_ADS") {
            viewHolder.storageCard.visibility = View.GONE
            viewHolder.nativeAdsHolder.visibility = View.VISIBLE
            viewHolder.adsView.visibility = View.VISIBLE

            // Old ad views are cleared before the new one is added, so rebinding a recycled row
            // does not stack several ads.
            viewHolder.nativeAdsBanner.removeAllViews()
            viewHolder.nativeAdsBanner.addView(
                AHandler.i().m(context as Activity)
            )


        }else{
            viewHolder.storageCard.visibility = View.VISIBLE
            viewHolder.adsView.visibility = View.GONE
            viewHolder.nativeAdsHolder.visibility = View.GONE
            viewHolder.freeStorageText.text = "$freePercent%"
            viewHolder.usedStorageText.text = "$usedPercent%"
            // Set up the gauge and animate it up to the used percentage.
            val target = usedPercent.toInt() // The target value.

            // The gauge is reset to 0 on each bind so the animation starts from empty, and a
            // maximum of 100 matches the percentage scale.
            viewHolder.gauge.value = 0
            viewHolder.gauge.maxValue = 100
            viewHolder.gauge.setRedColor2(139)
            viewHolder.gauge.setGreenColor2(0)
            viewHolder.gauge.setBlueColor2(225)
            viewHolder.gauge.setRedColor1(225)
            viewHolder.gauge.setGreenColor1(0)
            viewHolder.gauge.setBlueColor1(146)

            meterJob?.cancel() // Cancel any existing coroutine.
            meterJob = scope.launch {

                // The counter steps from 1 up to the target inclusive. For example, a usedPercent
                // of 40 gives 40 steps at 50 ms each, about 2 seconds. A target of 0 or less skips
                // the loop, which leaves the gauge at 0 and storageText unchanged.
                var counter = 1
                while (counter <= target) {
                    try {
                        // View updates must run on the main thread. withContext also checks for
                        // cancellation on entry, so a cancelled job stops at its next step through
                        // a CancellationException, which the InterruptedException catch does not
                        // handle.
                        withContext(Dispatchers.Main) {
                            viewHolder.gauge.value = counter
                            viewHolder.storageText.text = "$counter%"
                        }
                        // The sleep blocks a background worker thread, not the UI thread.
                        Thread.sleep(50) // Delay between gauge steps.
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    counter++
                }
            }
        }




        // The more-apps click handler is attached on every row, whether it is an ad row or a
        // storage row.
        viewHolder.moreAppView.setOnClickListener(ClickHandler(this))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder
    {
        // All view types inflate the same layout, and the ad and storage sections are switched on
        // or off through their visibility.
        val listItem: View = LayoutInflater.from(parent.context).inflate(R.layout.item_dashboard_list, parent, false)
        return SendViewHolder(listItem)
    }

    inner class SendViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val gauge: GaugeView = itemView.findViewById(R.id.gauge_view)
        var adsView: RelativeLayout = itemView.findViewById(R.id.rl_ads_view)

        val moreAppView : RelativeLayout = itemView.findViewById(R.id.rl_more_app)

        var storageCard: CardView = itemView.findViewById(R.id.storage_card)
        var nativeAdsHolder: LinearLayout = itemView.findViewById(R.id.nativeAdsholder)
        var nativeAdsBanner: LinearLayout = itemView.findViewById(R.id.nativeAdsbanner)
        var storageText: TextView = itemView.findViewById(R.id.tv_dash_storagetext)
        var freeStorageText: TextView = itemView.findViewById(R.id.tv_free_storage)
        var usedStorageText: TextView = itemView.findViewById(R.id.tv_used_storage)


    }
}
