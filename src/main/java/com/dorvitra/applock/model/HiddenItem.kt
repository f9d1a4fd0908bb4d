/*
 * Describes a Room table row for a saved item, with its package and app names, install and
 * uninstall times, and several status flags.
 */
package com.dorvitra.applock.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows go to table hiddenItem. An itemId left at 0 lets Room assign the key on insert. Columns
 * take their ColumnInfo names, so installTime is stored as install.
 */
@Entity(tableName = "hiddenItem")
data class HiddenItem(

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var itemId: Int = 0,

    @ColumnInfo(name = "package_name")
    var packageName: String? = null,

    @ColumnInfo(name = "app_name")
    var appName: String? = null,

    @ColumnInfo(name = "version_code")
    var versionCode: String? = null,

    @ColumnInfo(name = "permissions")
    var permissions: Int? = 0,

    @ColumnInfo(name = "icon_path")
    var iconPath: String? = null,

    @ColumnInfo(name = "install")
    var installTime: Long = 0,

    @ColumnInfo(name = "un_install")
    var uninstall: Long = 0,

    @ColumnInfo(name = "is_sleeping")
    var isSleeping: Int = 0,

    @ColumnInfo(name = "is_image_viewed")
    var imageViewed: Boolean = true,

    @ColumnInfo(name = "is_item_selected")
    var itemSelected: Boolean = false,

    @ColumnInfo(name = "is_checked")
    var isChecked: Boolean = false
)
