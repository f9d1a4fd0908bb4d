/*
 * Keeps the set of locked package names in an app-private file and builds the sectioned list of
 * launchable apps. The set is read fresh from the file on each call and changed by reading,
 * modifying and rewriting it under this instance's lock, so setters on the same instance don't
 * lose each other's changes. getAllAppsList reads that set on a background thread to mark each app
 * as locked, sorts every section by title and hands the result to the main thread.
 */
package com.dorvitra.applock.helper

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import com.dorvitra.applock.model.App
import com.dorvitra.applock.service.AppsList
import com.dorvitra.applock.service.packageWhitelist
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The locked-package set, kept as a serialized HashSet<String> in the private file [fileName], and
 * the installed launchable apps split into the Recommended / Installed / System sections.
 */
class ReadWriteAppsList(var context: Context?) {
    /**
     * Name of the file in the app's files directory; a different name starts from an empty set.
     */
    var fileName: String = "locked_apps_list"

    /** The stored locked packages; empty when nothing was stored yet, null without a context. */
    @Synchronized
    fun readLockedPackages(): HashSet<String>? {
        val ctx = context ?: return null
        // No file yet means nothing is locked, not an error.
        if (!ctx.getFileStreamPath(fileName).exists()) return HashSet()
        return try {
            ObjectInputStream(ctx.openFileInput(fileName)).use {
                @Suppress("UNCHECKED_CAST")
                it.readObject() as HashSet<String>
            }
        } catch (e: Exception) {
            // An unreadable or corrupt file also reads as empty, so the next setter rewrites it
            // holding just its own change.
            HashSet()
        }
    }

    @Synchronized
    fun setPackageLocked(packageName: String, locked: Boolean) {
        // Without a context nothing is read or written.
        val packages = readLockedPackages() ?: return
        if (locked) packages.add(packageName) else packages.remove(packageName)
        write(packages)
    }

    @Synchronized
    fun setPackagesLocked(apps: List<App>, locked: Boolean) {
        val packages = readLockedPackages() ?: return
        // Adding a package already present or removing one that is absent changes nothing, but the
        // file is still rewritten.
        apps.forEach { if (locked) packages.add(it.packageName) else packages.remove(it.packageName) }
        write(packages)
    }

    private fun write(packages: HashSet<String>) {
        val ctx = context ?: return
        // MODE_PRIVATE replaces the whole file with the new set.
        ObjectOutputStream(ctx.openFileOutput(fileName, Context.MODE_PRIVATE)).use { it.writeObject(packages) }
    }

    /**
     * Reads the launchable apps on a worker thread and hands the result to [callback] on the main
     * thread: whitelisted apps are recommended, the others go to installed or system apps.
     */
    fun getAllAppsList(callback: (isSuccess: Boolean, appsList: AppsList) -> Unit) {
        // Prefers the application context, so the worker thread keeps no reference to the passed
        // context.
        val ctx = context?.applicationContext ?: context
        val mainHandler = Handler(Looper.getMainLooper())
        // Even without a context the callback runs on the main thread, reporting failure with an
        // empty list.
        if (ctx == null) {
            mainHandler.post { callback(false, AppsList()) }
            return
        }
        Thread {
            val result = try {
                val pm = ctx.packageManager
                val locked = readLockedPackages() ?: HashSet()
                val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                val recommended = ArrayList<App>()
                val installed = ArrayList<App>()
                val system = ArrayList<App>()
                // There is one entry per launcher activity, so distinct reduces a package with
                // several to one; a package that can't be looked up, for example one removed
                // meanwhile, is dropped.
                pm.queryIntentActivities(launcher, 0)
                    .mapNotNull { it.activityInfo?.packageName }
                    .distinct()
                    .mapNotNull { try { pm.getApplicationInfo(it, 0) } catch (e: Exception) { null } }
                    .forEach { info ->
                        val app = App()
                        app.title = info.loadLabel(pm).toString()
                        app.packageName = info.packageName
                        app.isLocked = locked.contains(info.packageName)
                        app.listType = 0
                        when {
                            packageWhitelist.contains(info.packageName) -> recommended.add(app)
                            // Checked after the whitelist, so a whitelisted system app is still
                            // recommended; an updated system app also counts as system.
                            info.flags and (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0 -> system.add(app)
                            else -> installed.add(app)
                        }
                    }
                // Case-insensitive, so "camera" sorts before "Clock".
                val byTitle = compareBy<App, String>(String.CASE_INSENSITIVE_ORDER) { it.title }
                AppsList(recommended.sortedWith(byTitle), installed.sortedWith(byTitle), system.sortedWith(byTitle), locked)
            } catch (e: Exception) {
                null
            }
            // Any exception while building the list gives callback(false, empty AppsList).
            mainHandler.post { callback(result != null, result ?: AppsList()) }
        }.start()
    }
}
