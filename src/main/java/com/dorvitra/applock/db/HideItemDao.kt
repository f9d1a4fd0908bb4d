/*
 * Room data access for the hiddenItem table: reading every row, inserting any number of items,
 * deleting one entity, or deleting rows whose icon_path equals a given path.
 */
package com.dorvitra.applock.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.dorvitra.applock.model.HiddenItem

@Dao
interface HideItemDao {

    @get:Query("SELECT * FROM hiddenItem")
    val all: List<HiddenItem>

    @Insert
    fun insert(vararg items: HiddenItem)

    @Delete
    fun delete(item: HiddenItem)
    @Query("DELETE FROM hiddenItem WHERE icon_path = :filePath")
    fun deleteByFilePath(filePath: String)
}
