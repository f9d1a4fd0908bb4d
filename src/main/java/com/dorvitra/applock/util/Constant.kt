/*
 * Shared preference keys, folder name, file extension and integer constants for the break-in photo
 * feature.
 */
package com.dorvitra.applock.util

const val KEY_BREAKIN_COUNT = "key_breakin_count"
const val KEY_CHECKED = "key_checked"

const val INT_1 = 1
const val INT_0 = 0
const val HIDDEN_CAMERA = "HiddenCamera"
const val BREAK_TIME_KEY = "break_time_key"

const val JPG = ".jpg"
