/*
 * Keeps search results in a SQLite table and serves them through a ContentProvider. SearchCore
 * inserts NAME and PATH rows and clears them with delete, and readers query them back. onCreate
 * builds the helper and opens one writable database, which delete, insert and query all share.
 * Each insert and delete notifies observers, and query registers its Uri on the returned cursor so
 * those notifications reach it. update changes nothing and returns 0.
 */
package com.dorvitra.hidemedia.apk.util;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

// A content provider which serves results from search
public class SearchResultsProvider extends ContentProvider
{

    // primary key column
    public static final String ID = "_id";

    // database name
    private static final String DATABASE = "phoneshare_search.db";
    // table contains search results
    private static final String RESULTS_TABLE = "search_results";

    // result indexed & searched field
    public static final String NAME = "NAME";
    public static final String PATH = "PATH";

    /**
     * Builds the results table with an autoincrement _id plus NAME and PATH, both declared not
     * null.
     */
    public static final String CREATE_TABLE_SQL = String.format( "CREATE TABLE %s (%s integer primary key autoincrement, %s text not null, %s text not null);", RESULTS_TABLE, ID, NAME, PATH);
    public DatabaseHelper dbHelper;
    private static final int VERSION = 1;

    public SQLiteDatabase database;

    /**
     * SearchCore compares its contentUri with this exact object to decide to write NAME and PATH
     * columns.
     */
    public static final Uri CONTENT_URI= Uri.parse("content://com.applockv.search");


    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        // A null selection, as clearResults passes, deletes every row.
        int count= database.delete(RESULTS_TABLE, selection, selectionArgs);

        getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    @Override
    public String getType(Uri arg0) {
        return "vnd.android.cursor.item/vnd.openintents.search_result";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        // SQLiteDatabase.insert returns -1 on failure, which leads to the SQLException below.
        long id= database.insert(RESULTS_TABLE, "", values);

        if (id > 0) {
            Uri _uri= ContentUris.withAppendedId(CONTENT_URI, id);
            getContext().getContentResolver().notifyChange(_uri, null);
            return _uri;
        } else {
            throw new SQLException("Failed to insert row into "+uri);
        }
    }

    @Override
    public boolean onCreate() {

        dbHelper= new DatabaseHelper(getContext());

        database= dbHelper.getWritableDatabase();

        // dbHelper was assigned just above, so this returns true whenever opening the database did
        // not throw.
        return (dbHelper == null)? false:true ;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        SQLiteQueryBuilder qb= new SQLiteQueryBuilder();

        qb.setTables(RESULTS_TABLE);

        // With no sort order, rows come back by _id, which is the order they were inserted.
        if (sortOrder==null || sortOrder.isEmpty()){
            sortOrder = ID;
        }

        Cursor c= qb.query(database, projection, selection, selectionArgs, null, null, sortOrder);

        c.setNotificationUri(getContext().getContentResolver(), uri);

        return c;
    }


    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context){
            super(context, DATABASE, null, VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_SQL);

        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int arg1, int arg2) {
            // Any version change drops the table and recreates it empty, discarding stored
            // results.
            db.execSQL("DROP TABLE IF EXISTS "+ RESULTS_TABLE);
            onCreate(db);
        }
    }
}
