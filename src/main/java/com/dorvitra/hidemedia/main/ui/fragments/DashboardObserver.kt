/*
 * Routes values from several LiveData streams into DashboardFragment, with kind picking which
 * stream one instance serves. List kinds copy a non-empty list into one of four fragment fields
 * and then redraw the count labels from all of them. The two time kinds chain: the first-load time
 * asks the view model for the last-load time, and the last-load time builds the horizontal
 * dashboard list.
 */
package com.dorvitra.hidemedia.main.ui.fragments

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvitra.hidemedia.main.adapter.DashboardAdapter

class DashboardObserver(private val fragment:DashboardFragment ,private val kind:Int):Observer<Any?>{
    override fun onChanged(t: Any?) {
        when(kind){
            0->{
                t?.let {
                    // Null and empty lists are ignored, so the labels keep their previous values;
                    // the later cast is unchecked, so a wrong element type only fails when an
                    // element is read.
                    if ((it as List<*>).isNotEmpty()){
                        fragment.currentSizes = it as List<String>
                        fragment.updateCountLabels()
                    }
                }
            }
            1 -> {
                t?.let {
                    if ((it as List<*>).isNotEmpty()){
                        fragment.totalCounts = it as List<Int>
                        fragment.updateCountLabels()
                    }
                }

            }
            2 -> {
                t?.let {
                    fragment.lastLoadTime = it as Long
                    fragment.binding?.rvDashboard?.layoutManager =
                        LinearLayoutManager(
                            fragment.context, RecyclerView.HORIZONTAL, false
                        )
                    // Stays null when viewTypes is unset, which leaves the list empty; a
                    // firstLoadTime that has not arrived yet is passed as 0.
                    val adapter =
                        fragment.viewTypes?.let { list ->
                            DashboardAdapter(
                                fragment.requireContext(),
                                list,
                                fragment.firstLoadTime?:0L,
                                fragment.lastLoadTime?:0L

                            )
                        }
                    fragment.binding?.rvDashboard?.adapter = adapter

                    // Any failure while wiring the page indicator is swallowed, and the adapter
                    // already set stays in place.
                    try{
                        fragment.binding?.let {binding->
                            binding.indicator?.setRecyclerView(binding.rvDashboard)
                        }
                    }catch (_:Exception){

                    }
                }
            }
            3 -> {
                t?.let {
                    fragment.firstLoadTime = it as Long
                    fragment.viewModel.fetchLastLoadTime()
                }
            }
            4 -> {
                t?.let {
                    if ((it as List<*>).isNotEmpty()){
                        fragment.currentCounts = it as List<Int>
                        fragment.updateCountLabels()
                    }
                }
            }
            else -> {
                t?.let {
                    if ((it as List<*>).isNotEmpty()){
                        fragment.totalSizes = it as List<String>
                        fragment.updateCountLabels()
                    }
                }
            }
        }
    }
}
