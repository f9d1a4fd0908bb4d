/*
 * Binds a list of Billing entries into purchase rows of a RecyclerView. Each row gets an icon
 * loaded with Picasso, a price, a title and a subtitle, and its background, text colors, marker
 * icon and dimming are chosen from the row's product id and the static flags on Slave.
 * onCreateViewHolder inflates the row layout, and CustomViewHolder caches its views once.
 * onBindViewHolder then styles the row through the Boolean helper and the applyTextColors
 * extension. Row clicks go to an AdapterItemClickListener built from this adapter and the row's
 * position.
 */
package engine.app.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.pnd.adshandler.R
import com.squareup.picasso.Picasso
import com.dorvitra.hidemedia.main.adapter.AdapterItemClickListener
import engine.app.listener.RecyclerViewClickListener
import engine.app.server.v2.Billing
import engine.app.server.v2.Slave

/**
 * Holds the context used for color lookups, the list being shown and a click listener. The list is
 * read directly by getItemCount and onBindViewHolder, so changes to it only show once the adapter
 * is notified.
 */
class BillingListAdapter(var context: Context, billingList: ArrayList<Billing>, listener: RecyclerViewClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener = listener
    var billingList = billingList

    /**
     * An empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return this.billingList.size
    }


    /**
     * Only ever makes the purchased marker visible. With z false nothing changes, so the icon
     * keeps its current visibility.
     */
    fun Boolean(z: Boolean, customViewHolder: CustomViewHolder) {
        if (z) {
            customViewHolder.purchasedIcon.visibility = View.VISIBLE
        }
    }

    // The receiver is the text color used for the title and subtitle.
    fun Int.applyTextColors(priceColor: Int, customViewHolder: CustomViewHolder) {
        customViewHolder.proTitle.setTextColor(this)
        customViewHolder.proSubtitle.setTextColor(this)
        customViewHolder.proPrice.setTextColor(priceColor)
        // The arrow is tinted white from the color resource, whatever colors are passed in.
        customViewHolder.arrowIcon.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.white))
    }

    /**
     * The cast holds because onCreateViewHolder only creates CustomViewHolder. The position i
     * indexes billingList directly, so it must lie in 0 until size.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        val customViewHolder = viewHolder as CustomViewHolder
        val billing = this.billingList[i]
       Picasso.get().load(billing.n).into(customViewHolder.proIcon)
        val textView: TextView = customViewHolder.proPrice
        val tempPrice = billing.f
        // The price is parsed as HTML and then flattened to plain text, so entities are resolved
        // but any styling is dropped.
        textView.text = Html.fromHtml(tempPrice).toString()
        customViewHolder.proTitle.text = billing.i
        customViewHolder.proSubtitle.text = billing.j
        // A new listener is created on every bind and captures position i as it is at bind time.
        customViewHolder.parentLayout.setOnClickListener(AdapterItemClickListener(this, i))
        // A null product id skips the when and gets the default unselected styling in the outer
        // else branch.
        val productId = billingList[i].c
        if (productId != null) {

            // Matching is exact and case-sensitive, and any other id falls to the else branch.
            when (productId) {
                "pro" -> {
                    // When Slave.a is false, nothing in this branch changes the row's background
                    // or colors.
                    if (Slave.a) {
                        customViewHolder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                        ContextCompat.getColor(
                            context,
                            R.color.inapp_puchased_text_color
                        )
                            .applyTextColors(
                                ContextCompat.getColor(context, R.color.inapp_puchased_price_color),
                                customViewHolder
                            )
                        Boolean(true, customViewHolder)
                    }
                }
                "free" ->{
                     // Unlike the other ids, this branch calls Slave.a with the context. It
                     // restyles the row when that result is false, using the unselected title
                     // color and the selected price color.
                     if (!Slave.a(context)) {
                        customViewHolder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                        ContextCompat.getColor(
                            context,
                            R.color.inapp_unselected_text_color
                        )
                            .applyTextColors(
                                ContextCompat.getColor(context, R.color.inapp_selected_text_color),
                                customViewHolder
                            )
                    }

                }
                "weekly" -> {
                    if (Slave.b) {
                        customViewHolder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                        ContextCompat.getColor(
                            context,
                            R.color.inapp_puchased_text_color
                        )
                            .applyTextColors(
                                ContextCompat.getColor(context, R.color.inapp_puchased_price_color),
                                customViewHolder
                            )
                        // subsPrice gets a fixed label naming the plan, separate from the price
                        // text set above.
                        customViewHolder.subsPrice.text = "Weekly Subscription"
                        Boolean(true, customViewHolder)
                    } else if (Slave.a || Slave.c || Slave.d || Slave.e || Slave.f) {
                        customViewHolder.parentLayout.alpha = 0.5f
                    }
                }
                "monthly" -> {
                    if (Slave.c) {
                        customViewHolder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                        ContextCompat.getColor(
                            context,
                            R.color.inapp_puchased_text_color
                        )
                            .applyTextColors(
                                ContextCompat.getColor(context, R.color.inapp_puchased_price_color),
                                customViewHolder
                            )
                        customViewHolder.subsPrice.text = "Monthly Subscription"
                        Boolean(true, customViewHolder)
                    } else if (Slave.a || Slave.d || Slave.e || Slave.f) {
                        customViewHolder.parentLayout.alpha = 0.5f
                    }
                }
                "quarterly" -> {
                    if (Slave.d){
                        customViewHolder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                        ContextCompat.getColor(
                            context,
                            R.color.inapp_puchased_text_color
                        )
                            .applyTextColors(
                                ContextCompat.getColor(context, R.color.inapp_puchased_price_color),
                                customViewHolder
                            )
                        customViewHolder.subsPrice.text = "Quarterly Subscription"
                        Boolean(true, customViewHolder)
                    } else if (Slave.a || Slave.e || Slave.f) {
                        customViewHolder.parentLayout.alpha = 0.5f
                    }
                }
                "halfYear" -> {
                    if (Slave.e){
                        customViewHolder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                        ContextCompat.getColor(
                            context,
                            R.color.inapp_puchased_text_color
                        )
                            .applyTextColors(
                                ContextCompat.getColor(context, R.color.inapp_puchased_price_color),
                                customViewHolder
                            )
                        customViewHolder.subsPrice.text = "HalfYear Subscription"
                        Boolean(true, customViewHolder)
                    } else if (Slave.a || Slave.f) {
                        customViewHolder.parentLayout.alpha = 0.5f
                    }
                }
                "yearly" -> {
                    if (Slave.f){
                        customViewHolder.parentLayout.setBackgroundResource(R.drawable.purchased_plan_bg)
                        ContextCompat.getColor(
                            context,
                            R.color.inapp_puchased_text_color
                        )
                            .applyTextColors(
                                ContextCompat.getColor(context, R.color.inapp_puchased_price_color),
                                customViewHolder
                            )
                        customViewHolder.subsPrice.text = "Yearly Subscription"
                         Boolean(true, customViewHolder)
                    } else if (Slave.a) {
                        customViewHolder.parentLayout.alpha = 0.5f
                    }
                }
                else -> {
                    // Unknown ids get the plain corner background with the unselected title color
                    // and the selected price color.
                    customViewHolder.parentLayout.setBackgroundResource(R.drawable.corner_color)
                    ContextCompat.getColor(context, R.color.inapp_unselected_text_color)
                        .applyTextColors(
                            ContextCompat.getColor(context, R.color.inapp_selected_text_color),
                            customViewHolder
                        )
                }

            }
        } else {
            // Same default styling as the unknown-id case, applied when the product id is null.
            customViewHolder.parentLayout.setBackgroundResource(R.drawable.corner_color)
            ContextCompat.getColor(context, R.color.inapp_unselected_text_color)
                .applyTextColors(
                    ContextCompat.getColor(context, R.color.inapp_selected_text_color),
                    customViewHolder
                )
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The view type i is ignored, so every row uses the same layout, inflated without a
        // parent.
        return CustomViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.adapter_purchase_item,null))

    }

    /**
     * Looks up each row view once by id so that binds don't repeat the lookups. The ids must exist
     * in adapter_purchase_item.
     */
    class CustomViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val parentLayout: RelativeLayout = view.findViewById(R.id.rl_parentPro)
        var proIcon: ImageView
        var proPrice: TextView
        var proTitle: TextView
        var proSubtitle: TextView
        var subsPrice: TextView
        val purchasedIcon: ImageView
        val arrowIcon: ImageView

        init {
            proIcon = view.findViewById(R.id.iv_pro)
            proPrice = view.findViewById(R.id.tv_price_pro)
            proTitle = view.findViewById(R.id.tv_pro_title)
            proSubtitle = view.findViewById(R.id.tv_pro_subtitle)
            subsPrice = view.findViewById(R.id.tv_price_subs)
            purchasedIcon = view.findViewById(R.id.iv_purchased_icon)
            arrowIcon = view.findViewById(R.id.iv_arrow)
            val proCheckBtn: Button = view.findViewById(R.id.btn_pro)
        }
    }
}
