/*
 * A row of the AudioPath table: an auto-numbered id, the original and new paths, title, artist and
 * ext strings, plus album art stored as a BLOB.
 */
package com.dorvitra.hidemedia.main.db.audioentity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class AudioPath implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "original_path") public String originalPath;
    @ColumnInfo(name = "new_path") public String newPath;
    @ColumnInfo(name = "title") public String title;
    @ColumnInfo(name = "artist") public String artist;
    @ColumnInfo(name = "ext") public String ext;
    @ColumnInfo(typeAffinity = ColumnInfo.BLOB) public byte[] albumArt;
    /** Shown for a file picked from the device; not a table column. */
    @Ignore public String fileName;
    /**
     * Like fileName, it is not stored, and loaded rows leave it null.
     */
    @Ignore public String fileSize;
}
