/*
 * Only holds a Context as a public property, beside an empty companion object.
 */
package com.dorvitra.applock.service

import android.content.Context

class ServiceNotificationManager(val context: Context) {

    companion object
}
