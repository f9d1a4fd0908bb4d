/*
 * Pushes storage data into FileStorageFragment: kind 0 writes per-category file counts into five
 * labels, and any other kind calls runProgress once per list entry with that entry's index.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import androidx.lifecycle.Observer
import com.dorvitra.hidemedia.R

class FileStorageObserver(private val fragment:FileStorageFragment, private val kind:Int):Observer<Any>{
    override fun onChanged(t: Any) {
        when(kind){
            0 -> {
                t?.let{ list ->
                    if ((list as List<*>).isNotEmpty()) {
                        fragment.binding?.apply{
                            // Reads entries 0 to 4 in order, one per label, each formatted through
                            // the files string.
                            tvFirstCount.text = fragment.getString(R.string.files,list[0])
                            tvSecondCount.text = fragment.getString(R.string.files,list[1])
                            tvThirdCount.text = fragment.getString(R.string.files,list[2])
                            tvFourthCount.text = fragment.getString(R.string.files,list[3])
                            tvFifthCount.text = fragment.getString(R.string.files,list[4])
                        }
                    }
                }
            }
            else -> {
                val total = t as List<*>
                // Each value is truncated to Int and passed with its position, so [40, 12.7] gives
                // runProgress(40, 0) then runProgress(12, 1).
                for ((i,v)in total.withIndex()) {
                    fragment.runProgress((v as Number).toInt(), i)
                }

            }
        }
    }
}
