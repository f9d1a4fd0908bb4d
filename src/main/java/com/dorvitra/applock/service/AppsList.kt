/*
 * Holder for recommended, installed and system app lists plus locked package names; all default to
 * null.
 */
package com.dorvitra.applock.service

import com.dorvitra.applock.model.App

data class AppsList(
    val recommendedList: List<App>? = null,
    val installedAppsList: List<App>? = null,
    val systemAppsList: List<App>? = null,
    val appsLockedList: HashSet<String>? = null
)
