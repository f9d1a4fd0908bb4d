/*
 * Provides one shared Room AppDatabase. Before building it, the constructor moves an older copy,
 * kept as a dot-prefixed file in the public Pictures directory, into the app's private database
 * path under the same name, which is the file Room then opens. getInstance creates the client once
 * and returns it on every later call.
 */
package com.dorvitra.hidemedia.main.db;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import androidx.room.Room;

import com.dorvitra.hidemedia.R;

public class DatabaseClient {
    public static DatabaseClient instance;
    public AppDatabase database;

    public DatabaseClient(Context context) {

        String storePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "";

        String dbname = context.getString(R.string.database_name);
        moveLegacyDatabase(context, new File(storePath, "." + dbname), dbname);
        //creating the app database with Room database builder
        database = Room.databaseBuilder(context, AppDatabase.class, dbname).build();
    }

    private static void moveLegacyDatabase(Context context, File legacy, String dbname) {
        File target = context.getDatabasePath(dbname);
        // Nothing moves without a legacy file or once the private database exists, so a private
        // copy is never overwritten.
        if (!legacy.exists() || target.exists()) {
            return;
        }
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // The main file travels with its WAL, shared-memory and journal companions; for a.db,
        // a.db-wal and a.db-shm are copied too.
        String[] suffixes = {"", "-wal", "-shm", "-journal"};
        try {
            for (String suffix : suffixes) {
                File from = new File(legacy.getPath() + suffix);
                if (!from.exists()) {
                    continue;
                }
                try (InputStream in = new FileInputStream(from);
                     OutputStream out = new FileOutputStream(target.getPath() + suffix)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        } catch (IOException e) {
            // On a copy failure the partial targets are deleted and the legacy files kept, so the
            // next construction retries.
            for (String suffix : suffixes) {
                new File(target.getPath() + suffix).delete();
            }
            return;
        }
        for (String suffix : suffixes) {
            new File(legacy.getPath() + suffix).delete();
        }
    }

    /**
     * Synchronized so concurrent first calls build only one client; the context passed on later
     * calls is ignored.
     */
    public static synchronized DatabaseClient getInstance(Context context) {
        //check if the DatabaseClient object is null
        if (instance == null) {
            instance = new DatabaseClient(context);
        }
        return instance;
    }
}
