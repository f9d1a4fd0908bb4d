/*
 * Declares the Room database over five entity tables (ImagePath, VideoPath, AudioPath, DocPath,
 * ApkPath), with one abstract getter per table's DAO. AppDatabase_Impl supplies the table SQL,
 * checks the tables on open and caches each DAO it returns.
 */
package com.dorvitra.hidemedia.main.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.dorvitra.hidemedia.main.db.apkentity.ApkPath;
import com.dorvitra.hidemedia.main.db.apkentity.ApkPathDao;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPath;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPathDao;
import com.dorvitra.hidemedia.main.db.docentity.DocPath;
import com.dorvitra.hidemedia.main.db.docentity.DocPathDao;
import com.dorvitra.hidemedia.main.db.imageentity.ImagePath;
import com.dorvitra.hidemedia.main.db.imageentity.ImagePathDao;
import com.dorvitra.hidemedia.main.db.videoentity.VideoPath;
import com.dorvitra.hidemedia.main.db.videoentity.VideoPathDao;

/**
 * Version 1 must equal the version AppDatabase_Impl passes to its open-helper delegate; adding or
 * changing an entity here changes the tables that AppDatabase_Impl creates and validates.
 */
@Database(entities = {ImagePath.class, VideoPath.class, AudioPath.class, DocPath.class, ApkPath.class},
        version = 1)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ImagePathDao getImagePathDao();

    public abstract VideoPathDao getVideoPathDao();

    public abstract AudioPathDao getAudioPathDao();

    public abstract DocPathDao getDocPathDao();

    public abstract ApkPathDao getApkPathDao();
}
