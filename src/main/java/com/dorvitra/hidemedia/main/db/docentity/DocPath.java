/*
 * Room table row pairing an original path with a new path, plus a date kept as text; an id of 0
 * gets a generated key on insert.
 */
package com.dorvitra.hidemedia.main.db.docentity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class DocPath implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "original_path")
    public String originalPath;
    @ColumnInfo(name = "new_path")
    public String newPath;
    @ColumnInfo(name = "date_taken")
    public String dateTaken;

}
