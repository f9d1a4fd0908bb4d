/*
 * Room data-access contract for the VideoPath table: read every row or only the new_path values,
 * insert one row, and delete rows by new_path.
 */
package com.dorvitra.hidemedia.main.db.videoentity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface VideoPathDao {

    @Query("SELECT * FROM VideoPath")
    List<VideoPath> getAll();

    @Query("SELECT new_path FROM VideoPath")
    List<String> getNewPaths();

    @Insert
    void insert(VideoPath imagePaths);

    /**
     * Returns how many rows were removed, so zero means no row matched.
     */
    @Query("DELETE FROM VideoPath WHERE new_path = :new_path")
    int deleteByNewPath(String new_path);


}
