/*
 * Room queries over ImagePath: read all rows or only their new paths, insert one row, and delete
 * by new path, returning the count removed.
 */
package com.dorvitra.hidemedia.main.db.imageentity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface ImagePathDao {
    @Query("SELECT * FROM ImagePath")
    List<ImagePath> getAll();

    @Insert
    void insert(ImagePath imagePath);

    @Query("DELETE FROM ImagePath WHERE new_path = :new_path")
    int deleteByNewPath(String new_path);

    @Query("SELECT new_path FROM ImagePath")
    List<String> getAllNewPaths();
}
