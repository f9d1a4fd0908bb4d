package com.dorvitra.applock.fingerprint

/**
 * The reset-settings confirm listener, under the name SettingPageClickListener and
 * ResetAppLockRunnable use for it.
 */
typealias ResetSettingListener = ResetConfirmListener
