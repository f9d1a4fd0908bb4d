/*
 * A row of the ApkPath table: an auto-numbered id plus the original path, new path and package
 * name strings, each of which may be null.
 */
package com.dorvitra.hidemedia.main.db.apkentity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class ApkPath implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;
    @ColumnInfo(name = "original_path") public String originalPath;
    @ColumnInfo(name = "new_path") public String newPath;
    @ColumnInfo(name = "package_name") public String packageName;
}
