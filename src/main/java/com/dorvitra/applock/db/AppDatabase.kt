/*
 * Provides one Room database holding HiddenItem rows, built on first request and reused for every
 * later call.
 */
package com.dorvitra.applock.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dorvitra.applock.model.HiddenItem

@Database(entities = [HiddenItem::class], version = 1)
abstract class AppDatabase : RoomDatabase() {

    abstract fun hideItemDao(): HideItemDao



    companion object {
        private var INSTANCE: AppDatabase? = null

        /**
         * Synchronized so two threads asking at once cannot each build a database; the application
         * context is used so the instance does not keep an activity alive.
         */
        @Synchronized
        fun getInstance(context: Context): AppDatabase {

            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.applicationContext,
                    AppDatabase::class.java, "AppLock HiddenCamera")
                    .build()
            }
            return INSTANCE as AppDatabase
        }
    }

}
