/*
 * Room queries over DocPath: read every row, insert one row, and delete rows by new path,
 * returning how many were removed.
 */
package com.dorvitra.hidemedia.main.db.docentity;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface DocPathDao {
    @Query("SELECT * FROM DocPath")
    List<DocPath> getAll();

    @Insert
    void insert(DocPath docPath);

    @Query("DELETE FROM DocPath WHERE new_path = :new_path")
    int deleteByNewPath(String new_path);

}
