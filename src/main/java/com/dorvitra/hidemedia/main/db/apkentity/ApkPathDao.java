/*
 * Declares the ApkPath table operations: read every row, add one row, and remove all rows whose
 * new_path equals a given string.
 */
package com.dorvitra.hidemedia.main.db.apkentity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ApkPathDao {
    @Query("SELECT * FROM ApkPath")
    List<ApkPath> getAll();

    @Insert
    void insert(ApkPath apkPath);

    @Query("DELETE FROM ApkPath WHERE new_path = :new_path")
    int deleteByNewPath(String new_path);

}
