/*
 * Room entity for one video row in the VideoPath table, holding an integer id plus its original
 * path, new path and extension as nullable strings.
 */
package com.dorvitra.hidemedia.main.db.videoentity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class VideoPath implements Serializable {

    /**
     * With autoGenerate on an int key, a pathId of 0 tells Room to let SQLite assign the id when
     * the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int pathId;
    @ColumnInfo(name = "original_path")
    public String originalPath;
    @ColumnInfo(name = "new_path")
    public String newPath;

    @ColumnInfo(name = "ext")
    public String extension;

}
