/*
 * Shows the stored HiddenItem rows in a list and lets the user select rows to share or delete
 * them. onViewCreated creates the adapter and wires its callbacks and the buttons. loadDataFromDb
 * runs on view creation and on every resume: it reads the rows on an IO coroutine, then on the
 * main thread fills the total label and the adapter and leaves selection mode. Check changes and
 * select-all keep selectedItems and selectedCount in step and report the count to the host
 * activity through countListener. deleteSelected removes files and rows in the background, then
 * reloads.
 */
package com.dorvitra.applock.fingerprint

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.BreakingAlertSetting
import com.dorvitra.applock.activity.FragmentContainerActivity
import com.dorvitra.applock.activity.HiddenImageActivity
import com.dorvitra.applock.adapter.BreakingAlertAdapter
import com.dorvitra.applock.databinding.BreakinFragmentBinding
import com.dorvitra.applock.db.AppDatabase
import com.dorvitra.applock.model.HiddenItem
import com.dorvitra.applock.service.getFilePathFromUri
import com.dorvitra.applock.service.hide
import com.dorvitra.applock.service.show
import com.dorvitra.applock.service.visibilityGone
import com.dorvitra.applock.service.visibilityVisible
import com.dorvitra.applock.util.MyPreferences
import java.io.File
import version_3.bottomsheet.BreakingAllerTutorialFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BreakAlertFragment : Fragment() {

    companion object {
        private const val INITIAL_COUNT = 0

        /**
         * The delete confirmation's "yes": deletes the selected photos, as the delete button's own
         * dialog does.
         */
        fun onDeleteConfirmed(fragment: BreakAlertFragment, dialog: DialogInterface, which: Int) {
            fragment.deleteSelected(dialog)
        }
    }

    /**
     * Set true by any check change; reset to false when selection mode ends or a delete starts.
     */
    var selectionChanged = false
    var selectedCount = INITIAL_COUNT
    var totalCount = INITIAL_COUNT
    val selectedItems: MutableList<HiddenItem> = mutableListOf<HiddenItem>()
    var adapter: BreakingAlertAdapter? = null
    /**
     * After a load this refers to the same list object as allItems.
     */
    private var visibleItems: MutableList<HiddenItem>? = null
    var allItems: MutableList<HiddenItem>? = null
    var binding: BreakinFragmentBinding? = null

    // Select-all toggle state of BreakAlertClickListener (mode 3).
    var pending = false

    // Told the current selection count; -1 when selection mode ends.
    var countListener: OnItemCountListener? = null
    private var database: AppDatabase? = null
    private var preferences: MyPreferences? = null
    fun selectAllLabel(isAllSelected: Boolean): String {
        return if (isAllSelected) getString(R.string.un_select) else getString(R.string.select_all)
    }

    interface OnItemCountListener {
        fun onItemCountChanged(count: Int)
    }

    /**
     * Runs twice when the view is first shown: once from onViewCreated and again from onResume.
     */
    private fun loadDataFromDb() {
        lifecycleScope.launch(Dispatchers.IO) {
            visibleItems = mutableListOf()
            allItems = mutableListOf()
            context?.let {
                // The DAO result is cast to a mutable list so it can be reversed in place; the
                // adapter then shows the rows in the reverse of the DAO's order.
                allItems = AppDatabase.getInstance(it).hideItemDao().all as MutableList<HiddenItem>?
                allItems?.reverse()
                lifecycleScope.launch(Dispatchers.IO) {
                    // Sets imageViewed on each loaded item from a nested IO coroutine that runs
                    // separately from the UI update below.
                    allItems?.forEach { hideItem -> if (!hideItem.imageViewed) hideItem.imageViewed = true }
                }
                visibleItems = allItems
                totalCount = visibleItems?.size ?: 0
                selectedCount = 0

                withContext(Dispatchers.Main) {
                    binding?.totalTxt?.let { text ->
                        val label =
                            context?.resources?.getString(R.string.total_record) + " : " + totalCount
                        val spannable = SpannableString(label)
                        spannable.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context ?: requireContext(),
                                R.color.primary_text)),
                            label.indexOf(":") + 1,
                            label.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        text.text = spannable
                    }
                    // If the fragment has no activity by now, the main-thread block returns here
                    // and the rest of the UI update is skipped.
                    adapter.let { recyclerViewAdapter ->
                        recyclerViewAdapter?.setItems(allItems, activity ?: return@withContext)
                    }
                    adapter.let { baseAdapterForBinding ->
                        baseAdapterForBinding?.setItems(allItems, activity ?: return@withContext)
                    }
                    binding?.recyclerView?.adapter = adapter
                    // Each reload ends selection mode, which clears selectedItems and sends -1 to
                    // countListener.
                    setSelectionMode(false)
                    // The how-it-works view is shown only when the list is empty.
                    if (totalCount == 0) binding?.howItWorkView?.show() else binding?.howItWorkView?.hide()
                }
            }

        }
    }

    /**
     * FragmentContainerActivity's back press: false ends selection mode, as after a reload.
     */
    fun isLoading(loading: Boolean) {
        setSelectionMode(loading)
    }

    /**
     * How-it-works shows the tutorial sheet; the settings type opens BreakingAlertSetting.
     */
    fun startFMActivity(type: String, title: String) {
        when (type) {
            FragmentContainerActivity.HOW_IT_WORKS ->
                BreakingAllerTutorialFragment().show(childFragmentManager, title)
            FragmentContainerActivity.SETTING_BREAKING_ALERT ->
                startActivity(Intent(activity ?: return, BreakingAlertSetting::class.java))
        }
    }

    /**
     * Entering selection mode only changes which buttons are visible. Leaving it also resets all
     * selection state, so callers can rely on an empty selection afterwards.
     */
    private fun setSelectionMode(selection: Boolean) {
        if (selection) {
            binding?.apply {
                selectAll.visibilityVisible()
                btnSetting.visibilityGone()
                totalTxt.visibilityGone()
                btnShare.visibilityVisible()
                btnDelete.visibilityVisible()
            }
        } else {
            binding?.apply {
                btnSetting.visibilityVisible()
                totalTxt.visibilityVisible()
                selectAll.visibilityGone()
                btnShare.visibilityGone()
                btnDelete.visibilityGone()
            }
            selectionChanged = false
            selectedItems.clear()
            selectedCount = 0
            countListener?.onItemCountChanged(-1)
            adapter.let { recyclerViewAdapter ->
                recyclerViewAdapter?.selectionMode = false
                // Leaving selection mode also clears the rows' ticks.
                recyclerViewAdapter?.setAllItemsChecked(false)
                recyclerViewAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onAttach(context: Context) {
        // countListener is set only when the host is FragmentContainerActivity. With any other
        // host it stays null, and every count update below is skipped by the safe calls.
        if (context is FragmentContainerActivity) countListener =
            context as OnItemCountListener
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = BreakinFragmentBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onResume() {
        // Clears the selection before the reload. The reload's setSelectionMode(false) also clears
        // it once its coroutine reaches the main thread.
        selectedItems.clear()
        loadDataFromDb()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These fields are kept when the view is recreated, so the same adapter is reused. The
        // callbacks below are assigned again each time. If there is no context, the method returns
        // before anything is loaded or wired.
        if (preferences == null) preferences = MyPreferences.getInstance(activity)
        if (database == null) database = AppDatabase.getInstance(context ?: return)
        if (adapter == null) adapter = BreakingAlertAdapter()

        loadDataFromDb()
        // Opens HiddenImageActivity with the clicked item's iconPath under the "hidden_image"
        // extra.
        adapter?.onItemClick = {
            val intent = Intent(activity, HiddenImageActivity::class.java)
            intent.putExtra("hidden_image", it?.iconPath)
            startActivity(intent)
        }

        adapter?.onCheckChanged = { checked: Boolean?, model: HiddenItem? ->
            selectionChanged = true
            if (checked == true) {
                // selectedCount and selectedItems change together. A tick adds the item, an untick
                // removes it, and either one enters selection mode.
                selectedCount++
                model?.let { selectedItems.add(it) }
            } else {
                selectedCount--
                model?.let { selectedItems.remove(it) }
            }
            setSelectionMode(true)
            countListener?.onItemCountChanged(selectedCount)
            Log.d(
                "TAG",
                "setClickViewListener: " + allItems?.size + " " + selectedItems.size + " " + (allItems?.size == selectedItems.size)
            )
            binding?.selectAll?.text =
                selectAllLabel(allItems?.size == selectedItems.size)
        }
        binding?.howItWork?.setOnClickListener {
            startFMActivity(FragmentContainerActivity.HOW_IT_WORKS, getString(R.string.it_works))
        }
        binding?.btnSetting?.setOnClickListener { startFMActivity(FragmentContainerActivity.SETTING_BREAKING_ALERT, getString(R.string.setting)) }
        binding?.btnDelete?.setOnClickListener {
            MaterialAlertDialogBuilder(activity ?: return@setOnClickListener).apply {
                setMessage(resources.getQuantityString(R.plurals.msg_title_delete_alert_photo,
                    selectedItems.size))
                setPositiveButton(R.string.title_delete) { dialog: DialogInterface, _: Int ->
                    deleteSelected(dialog)
                }
                setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
            }.create().show()
        }
        binding?.selectAll?.setOnClickListener {
            // Toggles the whole selection. With 3 of 5 selected, a press selects all 5; a second
            // press clears it to 0.
            selectedCount = if (allItems?.size == selectedItems.size) {
                selectedItems.clear()
                0
            } else {
                selectedItems.clear()
                selectedItems.addAll(allItems as MutableList<HiddenItem>) //Add all item to selected item list.
                allItems?.size ?: 0
            }
            setSelectionMode(true)
            // The rows' ticks follow the new count, so all rows are ticked when the count is above
            // 0 and all are unticked at 0.
            adapter?.setAllItemsChecked(selectedCount > 0)
            adapter?.notifyDataSetChanged()
            countListener?.onItemCountChanged(selectedCount)
            binding?.selectAll?.text =
                selectAllLabel(allItems?.size == selectedItems.size)
        }
        binding?.btnShare?.setOnClickListener {
            // The selected items are converted in the order they were selected.
            val path = modelsToPaths(selectedItems)
            FileUtils.share(activity ?: return@setOnClickListener, path)
        }
    }

    fun deleteSelected(dialog: DialogInterface) {
        dialog.dismiss()

        // The snapshot keeps this loop's items fixed while the reload at the end clears
        // selectedItems.
        val itemsToDelete = selectedItems.toList()
        lifecycleScope.launch(Dispatchers.IO) {
            itemsToDelete.forEach {
                // The file path is resolved from iconPath parsed as a Uri. If the fragment has no
                // context or no path is found, icon is null and only the row is deleted.
                val icon = this@BreakAlertFragment.context?.let { context ->
                    val uri: Uri = Uri.parse(it.iconPath)
                    val path = getFilePathFromUri(context, uri)
                    if (path != null) File(path) else null
                }
                // The database row is removed when the file is missing or was deleted.
                // If an existing file cannot be deleted, the row stays and is listed
                // again after the reload.
                if (icon == null || !icon.exists() || icon.delete()) {
                    database?.hideItemDao()?.delete(it)
                }
            }
            // Called from the IO coroutine, it starts its own coroutine and refreshes the list and
            // selection state once the deletes are done.
            loadDataFromDb()
        }
        // Runs straight away on the caller's thread, before the background deletes finish.
        selectionChanged = false
    }
}
