/*
 * Feeds a ViewPager one page per image path, inflating the preview layout and letting Glide load
 * the file into its ImageView. Each page's key object is the inflated view itself, so
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.dorvitra.hidemedia.image.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.dorvitra.hidemedia.R
import java.io.File

class ImagePreviewAdapter(pathList: List<String>) : PagerAdapter() {
    var imagePaths: List<String> = pathList
    /**
     * Overwritten on each instantiateItem call, so it holds the file of the page built last, which
     * may be a neighbour of the visible one.
     */
    var currentFile: File? = null

    override fun getCount(): Int {
        return this.imagePaths.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var holder = ViewHolder()
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.image_preview_item, container, false)
        holder.imageView = view?.findViewById<View>(R.id.iv_image_preview) as ImageView
        currentFile = File(imagePaths[position])
        Glide.with(container.context).load(currentFile?.path).into(holder.imageView)
        (container as ViewPager).addView(view)
        return view

    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as RelativeLayout)
    }

   class  ViewHolder() {
       lateinit var imageView : ImageView
                   }

}
