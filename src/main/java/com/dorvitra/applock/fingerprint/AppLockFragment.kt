/*
 * Shows the device's apps in one sectioned list where each app can be locked or unlocked, with a
 * search filter and a select-all header per section. On resume it asks ReadWriteAppsList for
 * recommended, installed and system apps plus the locked set, flattens them into allApps with a
 * header row before each section, and copies that into filteredApps, which the adapter shows and
 * the search listener rebuilds. Toggles from the adapter are saved through ReadWriteAppsList,
 * pushed to the lock screen manager and selectedPackages, and then the header states are
 * recomputed off the main thread. onViewCreated must run before onResume so the reader, adapter
 * and filteredApps exist.
 */
package com.dorvitra.applock.fingerprint

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ads.ClickActionListener
import app.video.listeners.DialogActionClickListener
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dorvitra.applock.R
import com.dorvitra.applock.activity.FragmentContainerActivity
import com.dorvitra.applock.activity.MainActivity
import com.dorvitra.applock.adapter.AppListAdapter
import com.dorvitra.applock.databinding.FragmentAppLockBinding
import com.dorvitra.applock.helper.AppLockManager
import com.dorvitra.applock.helper.ReadWriteAppsList
import com.dorvitra.applock.model.App
import com.dorvitra.applock.service.canDrawOverlays
import com.dorvitra.applock.service.hasUsageStatsPermission
import com.dorvitra.applock.service.hide
import com.dorvitra.applock.service.markLockState
import com.dorvitra.applock.service.show
import com.dorvitra.applock.util.MyPreferences
import engine.app.adshandler.AHandler
import engine.app.server.v2.Slave
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.HashSet
import java.util.Locale

class AppLockFragment : Fragment() {

    private var binding: FragmentAppLockBinding? = null
    private var readWriteAppsList: ReadWriteAppsList? = null
    private var appListAdapter: AppListAdapter? = null
    /**
     * The three section lists come from the last successful load in onResume and stay null until
     * then.
     */
    private var recommendedApps: List<App>? = null
    private var installedApps: List<App>? = null
    private var systemApps: List<App>? = null
    /**
     * Packages currently locked, taken from the loaded appsLockedList and then changed in place by
     * toggles and header clicks, so the select-all checks read it.
     */
    private var selectedPackages: HashSet<String>? = null
    var searchView: SearchView? = null
    /**
     * The full flattened list: a header row, then that section's apps, for recommended, installed
     * and system in that order.
     */
    private var allApps: ArrayList<App>? = null
    /**
     * The list the adapter is given in onResume; search clears and refills this same list, so
     * positions in adapter callbacks index into it.
     */
    private var filteredApps: ArrayList<App>? = null
    var preferences: MyPreferences? = null
    /**
     * Both launchers are registered as fields because registerForActivityResult must be called
     * before the fragment is created; their result callbacks do nothing.
     */
    val usageAccessLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { /* No-op */ }
    val overlayPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { /* No-op */ }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("AppLockFragment", "onCreate: 12345")
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.option_menu, menu)
        val searchItem = menu.findItem(R.id.search)
        searchView = searchItem.actionView as SearchView
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean = false
            override fun onQueryTextChange(newText: String): Boolean {
                // Rebuilds the visible list from allApps on each keystroke, so narrowing or
                // widening the query never depends on the previous filter.
                filteredApps?.clear()
                if (newText.isNotEmpty()) {
                    for (app: App? in (allApps ?: ArrayList<App>())) {
                        // Matching is a case-insensitive substring test using Locale.ROOT, so
                        // "MAP" matches an app titled "Maps" whatever the device language is.
                        if (app!!.title!!.lowercase(Locale.ROOT)
                                .contains(newText.lowercase(Locale.ROOT))
                        ) {
                            filteredApps?.add(app)
                        }
                    }
                } else {
                    // An empty query restores every row, headers included.
                    filteredApps?.addAll(allApps ?: ArrayList<App>())
                }
                if (filteredApps?.size == 0) binding?.appListNotFound?.show() else binding?.appListNotFound?.hide()
                appListAdapter?.notifyDataSetChanged()
                // Returning false leaves the SearchView's default handling in place.
                return false
            }
        })
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is inflated without a parent; the fragment framework attaches it to the
        // container.
        binding = FragmentAppLockBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared so the destroyed view hierarchy is not kept alive; every later
        // use goes through a safe call.
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_setting) {
            // The settings screen is opened by passing fragment_type "setting" to
            // FragmentContainerActivity.
            startActivity(Intent(context, FragmentContainerActivity::class.java)
                .putExtra("fragment_type", "setting"))

            // The full-screen ad is requested either way; only the boolean passed depends on
            // whether the server flag equals "1".
            if (Slave.SETTINGS_FULL_ADS == "1") {
                AHandler.getInstance().showFullAds((activity), true)
            } else {
                AHandler.getInstance().showFullAds((activity), false)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        // The list is rebuilt on every resume, so lock changes made elsewhere show up when the
        // user comes back.
        readWriteAppsList?.getAllAppsList { isSuccess, appsList ->
            binding?.progressBar?.show()
            binding?.allAppRecyclerView?.hide()
            // The options menu is hidden while rebuilding so search cannot run against a
            // half-built allApps.
            setHasOptionsMenu(false)

            if (isSuccess) {
                // allApps is reused and cleared rather than reallocated once it exists.
                if (allApps == null) allApps = ArrayList<App>() else allApps!!.clear()
                recommendedApps = appsList.recommendedList
                installedApps = appsList.installedAppsList
                systemApps = appsList.systemAppsList
                selectedPackages = appsList.appsLockedList

                // Each header row has listType 1, the section label in appsType, the section size
                // and whether every app in that section is already locked; a missing section still
                // gets a header with size 0.
                var app: App? = App()
                app!!.appsType = context?.getString(R.string.recommended)
                app.listType = 1
                app.appListSize = recommendedApps?.size ?: 0
                app.title = "Header"
                // Example: if the recommended apps are A and B and only A is in selectedPackages,
                // the header starts unselected.
                app.isAllAppSelected = recommendedApps?.let { areAllAppsSelected(this@AppLockFragment, it) } ?: false
                allApps?.add(app)
                recommendedApps?.let { allApps?.addAll(it) }
                app = App()
                app.appsType = context?.getString(R.string.installed_apps)
                app.listType = 1
                app.appListSize = installedApps?.size ?: 0
                app.title = "Header"
                app.isAllAppSelected = installedApps?.let { areAllAppsSelected(this@AppLockFragment, it) } ?: false
                allApps?.add(app)
                installedApps?.let { allApps?.addAll(it) }
                app = App()
                app.appsType = context?.getString(R.string.system_apps)
                app.listType = 1
                app.appListSize = systemApps?.size ?: 0
                app.title = "Header"
                app.isAllAppSelected = systemApps?.let { areAllAppsSelected(this@AppLockFragment, it) } ?: false
                allApps?.add(app)
                systemApps?.let { allApps?.addAll(it) }

                filteredApps?.clear()
                filteredApps?.addAll(allApps!!)

                // The adapter is given the same filteredApps object for both its lists, along with
                // the locked set.
                appListAdapter?.let { adapter ->
                    filteredApps?.let {
                        adapter.apps = it
                        adapter.filteredApps = it
                    }
                    adapter.lockedPackages = selectedPackages
                }
                appListAdapter?.notifyDataSetChanged()

                binding?.allAppRecyclerView?.show()
                binding?.appListNotFound?.hide()
                binding?.progressBar?.hide()
                setHasOptionsMenu(true)
            } else {
                binding?.progressBar?.hide()
                binding?.appListNotFound?.show()
                setHasOptionsMenu(true)
            }
        }
        super.onResume()
    }

    // Method to update the 'select all' button for different app sections
    private suspend fun updateSelectAllButton(position: Int?) {
        // The "all locked" state is taken from each app's isLocked flag rather than from
        // selectedPackages; a null section gives null here.
        var allRecommendedAppsAreSelected: Boolean? = recommendedApps?.let { areAllAppsChecked(it) }
        var allInstalledAppsAreSelected: Boolean? = installedApps?.let { areAllAppsChecked(it) }
        var allSystemAppsAreSelected: Boolean? = systemApps?.let { areAllAppsChecked(it) }

        allApps?.forEach {
            if (it.appsType == getString(R.string.recommended)) {  // Update for recommended apps
                it.isAllAppSelected = allRecommendedAppsAreSelected!!
            } else if (it.appsType == getString(R.string.system_apps)) {  // Update for system apps
                it.isAllAppSelected = allSystemAppsAreSelected!!
            } else if (it.appsType == getString(R.string.installed_apps)) {  // Update for installed apps
                it.isAllAppSelected = allInstalledAppsAreSelected!!
            }
        }

        // Run on the main thread to update the UI
        withContext(Dispatchers.Main) {
            Log.d("TAG", "updateSelectAllButton: "+allRecommendedAppsAreSelected)
            appListAdapter?.notifyItemChanged(position ?: 0)
            appListAdapter?.notifyItemChanged(0)
            // Header rows sit at fixed positions in the flattened list: with 3 recommended and 5
            // installed apps they are at 0, 3+1=4 and 5+1+3+1=10, so the toggled row and all three
            // headers are refreshed.
            appListAdapter?.notifyItemChanged(recommendedApps?.let { it.size + 1} ?: 0)
            // Inside the nested let, "it" is installedApps, so this is the system header position;
            // it falls back to 0 when either list is null.
            appListAdapter?.notifyItemChanged(installedApps?.let { recommendedApps?.let { recommendedApps ->  it.size+1 + recommendedApps.size + 1 } } ?: 0)
        }
    }

    // Overriding the onViewCreated() method of the fragment
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initializing ReadWriteAppsList object
        readWriteAppsList = ReadWriteAppsList(context)

        // The host activity must be MainActivity
        val mainActivity = activity as MainActivity

        // Initializing MyPreferences object
        if(preferences == null) { preferences = MyPreferences.getInstance(context) }

        // Initializing filteredApps list
        filteredApps = ArrayList()

        // Setting up AppListAdapter object
        if(appListAdapter == null) { appListAdapter = AppListAdapter(context) }
        // The adapter is created only once and reattached to the new RecyclerView each time the
        // view is recreated.
        binding?.allAppRecyclerView?.adapter = appListAdapter

        // Setting up listener for item toggle events of the AppListAdapter
        appListAdapter?.onItemToggled = { item, position, isChecked, isPermissionIsGranted ->
            if(isPermissionIsGranted){
                val packageName = item?.packageName ?: ""
                // The new state is saved first, so the locked list read back on the next line
                // already includes this change.
                readWriteAppsList?.setPackageLocked(packageName, isChecked)
                Log.d("TAG", "updateListOnService: 1234567")
                AppLockManager.getInstance().lockScreenManager?.lockedApps =
                    readWriteAppsList?.readLockedPackages()?.let { ArrayList(it) }
                // Header states are recomputed on the Default dispatcher; that method switches to
                // Main itself for the adapter updates.
                lifecycleScope.launch(Dispatchers.Default) { updateSelectAllButton(position) }
                if (isChecked) {
                    selectedPackages?.add(packageName)
                } else {
                    if (selectedPackages?.contains(packageName) == true) {
                        selectedPackages?.remove(packageName)
                    }
                }
            }else{
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showPermissionDialog(this)
                }
            }

        }

        // Setting up listener for header click events of the AppListAdapter
        appListAdapter?.onHeaderClicked = { position, appType, isClicked ->

            if (isClicked) {

                // The section is chosen by comparing appType with the same string resources used
                // as header labels in onResume.
                if (appType == getString(R.string.recommended)) {
                    binding?.progressBar?.show()

                    lifecycleScope.launch {
                        updateSectionSelection(position, recommendedApps, false)
                    }
                } else if (appType == getString(R.string.installed_apps)) {
                    binding?.progressBar?.show()

                    lifecycleScope.launch {
                        updateSectionSelection(position, installedApps, false)
                    }
                } else if (appType == getString(R.string.system_apps)) {
                    binding?.progressBar?.show()

                    lifecycleScope.launch {
                        // Only the system section passes true, which first merges the stored
                        // locked packages into selectedPackages.
                        updateSectionSelection(position, systemApps, true)
                    }
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showPermissionDialog(this)
                }
            }
        }
        // A banner ad view is added below the list once the view is set up.
        binding?.adsbanner?.addView(AHandler.getInstance().getBannerView(activity))
    }

    /**
     * Toggles a whole section: if every app in it is already selected they are all unlocked,
     * otherwise all are locked. A null list does nothing, and the progress bar shown by the caller
     * then stays visible.
     */
    private suspend fun CoroutineScope.updateSectionSelection(position: Int, appsList: List<App?>?, includeLocked: Boolean) {
        if (appsList == null) return

        val allAppsSelected = async { areAllAppsSelected(this@AppLockFragment, appsList) }.await()
        // markLockState is given the new state; for example, if two of three apps are selected,
        // allAppsSelected is false and all three are marked locked.
        val updatedApps = async { appsList.filterNotNull().markLockState(!allAppsSelected) }.await()

        // The whole section is saved in one call before the in-memory set is brought into line
        // with it.
        readWriteAppsList?.setPackagesLocked(updatedApps, !allAppsSelected)

        if (includeLocked) {
            // Merge the stored locked packages into the selected set
            readWriteAppsList?.readLockedPackages()?.let { selectedPackages?.addAll(it) }
        }

        // This loop runs after the merge, so any app removed here stays removed even if the stored
        // list held it.
        for (app in appsList) {
            if (!allAppsSelected) {
                selectedPackages?.add(app!!.packageName)
            } else {
                selectedPackages?.remove(app!!.packageName)
            }
        }

        // The header at the clicked position takes the new state directly instead of being
        // recomputed.
        filteredApps?.get(position)?.isAllAppSelected = !allAppsSelected

        // Adapter and progress bar changes are made on the main thread.
        withContext(Dispatchers.Main) {
            appListAdapter?.notifyDataSetChanged()
            binding?.progressBar?.hide()
        }
    }



    companion object {
        const val NO_FLAG: Int = 0
        /**
         * Returns true only if every app's package is in selectedPackages, stopping at the first
         * one that is not; an empty list returns false because the flag starts false.
         */
        fun areAllAppsSelected(`this`: AppLockFragment, appsList: List<App?>): Boolean {
            var selectedApps = false
            for (app: App? in appsList) {
                selectedApps = `this`.selectedPackages?.contains(app!!.packageName) == true
                if (!selectedApps) break
            }
            return selectedApps
        }

        /**
         * Returns true when no app has isLocked false, so a null or empty list counts as all
         * checked.
         */
        fun areAllAppsChecked(appsList: List<App?>?): Boolean {
            var checked: Boolean = true
            for (app in appsList.orEmpty()) {
                if (!app!!.isLocked) checked = false
            }
            return checked
        }

        private fun showPermissionDialog(`this`: AppLockFragment) {
            // Returns without a dialog when the fragment is detached.
            if (`this`.context == null) return
            val customView = `this`.layoutInflater.inflate(R.layout.lollipop_permission, null)
            val builder = MaterialAlertDialogBuilder(`this`.context!!).setView(customView)
                .setBackground(ContextCompat.getDrawable(`this`.context!!, R.drawable.lollipop_permission_bg))
            val alertDialog = builder.create()
            val permitUserAccess = customView.findViewById<MaterialButton>(R.id.user_access_permit)
            val doneUserAccess = customView.findViewById<ImageView>(R.id.user_access_done)
            val permitOverlayAccess = customView.findViewById<MaterialButton>(R.id.overlay_permit)
            val doneOverlayAccess = customView.findViewById<ImageView>(R.id.overlay_done)
            // Each permission row shows either a permit button or a done icon from the current
            // grant state; the overlay button is only made visible on Android M and later.
            if (!`this`.context!!.canDrawOverlays()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permitOverlayAccess.visibility = View.VISIBLE
                    doneOverlayAccess.visibility = View.GONE
                }
            } else {
                doneOverlayAccess.visibility = View.VISIBLE
                permitOverlayAccess.visibility = View.GONE
            }
            if (!`this`.context!!.hasUsageStatsPermission()) {
                doneUserAccess.visibility = View.GONE
                permitUserAccess.visibility = View.VISIBLE
            } else {
                doneUserAccess.visibility = View.VISIBLE
                permitUserAccess.visibility = View.GONE
            }
            // Both buttons get listeners that hold this fragment and the dialog.
            permitUserAccess.setOnClickListener(ClickActionListener(`this`, alertDialog))
            permitOverlayAccess.setOnClickListener(DialogActionClickListener(`this`.context!!, `this`, alertDialog))
            alertDialog.show()
        }
    }
}
