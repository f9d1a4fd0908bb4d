/*
 * Declares the AudioPath table operations: read all rows, add one row, and delete every row whose
 * new_path equals a given string.
 */
package com.dorvitra.hidemedia.main.db.audioentity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface AudioPathDao {
    @Query("SELECT * FROM AudioPath")
    List<AudioPath> getAll();

    @Insert
    void insert(AudioPath audioPath);

    @Query("DELETE FROM AudioPath WHERE new_path = :new_path")
    int deleteByNewPath(String new_path);
}
