/*
 * Answers search-suggestion queries by running a fresh SearchCore scan for each query and
 * returning the matches as a MatrixCursor. SearchCore writes through the ContentResolver at this
 * provider's CONTENT_URI. insert keeps each row in suggestionRows, and delete, called by
 * clearResults, empties that list. query sets the keyword, clears old rows, starts a timeout from
 * the current time, scans, and then copies the collected rows into the cursor, in that order.
 */
package com.dorvitra.hidemedia.apk.util;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;

import java.util.ArrayList;

public class SearchSuggestionsProvider extends ContentProvider
{

    public static final Uri CONTENT_URI= Uri.parse("content://share.search.suggest");
    public SearchCore searchCore;
    /**
     * Rows live only in this list in memory. Nothing is written to a database.
     */
    public ArrayList<ContentValues> suggestionRows = new ArrayList<ContentValues>();

    @Override
    public int delete(Uri uri, String arg1, String[] arg2)  {
        int count = suggestionRows.size();
        suggestionRows.clear();
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri arg0) {
        return "vnd.android.cursor.item/vnd.openintents.search_suggestion";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ids follow the list size, so the third row gets 3. After delete empties the list, ids
        // start again at 1.
        long rowId = suggestionRows.size() + 1;
        // The caller's ContentValues object is modified and stored as it is.
        values.put("_id", rowId);
        suggestionRows.add(values);
        Uri _uri= ContentUris.withAppendedId(CONTENT_URI, rowId);
        getContext().getContentResolver().notifyChange(_uri, null);
        return _uri;
    }

    @Override
    public boolean onCreate() {
        searchCore = new SearchCore(getContext());
        // Caps each query at seven suggestions.
        searchCore.limit = 7;
        searchCore.contentUri = CONTENT_URI;
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {

        // The keyword is the last path segment of the query Uri, lowercased.
        searchCore.keyword = uri.getLastPathSegment().toLowerCase();

        // Clearing first keeps one query's rows from mixing with the next query's rows.
        searchCore.clearResults();

        // 2 * 1000 * 1000 nanoseconds is 2 milliseconds of scanning.
        searchCore.timeoutNanos = 2 * 1000 * 1000;
        searchCore.startTime = System.nanoTime();

        // Starts at primary external storage, which is also SearchCore's default rootDir, so no
        // second pass over primary storage follows.
        searchCore.scanDirectory(Environment.getExternalStorageDirectory());

        // copy the rows collected by insert() into a cursor
        MatrixCursor cursor = new MatrixCursor(new String[]{SearchManager.SUGGEST_COLUMN_ICON_1, SearchManager.SUGGEST_COLUMN_TEXT_1, SearchManager.SUGGEST_COLUMN_TEXT_2, SearchManager.SUGGEST_COLUMN_INTENT_DATA, "_id"});
        for (ContentValues values : suggestionRows) {
            cursor.newRow()
                    .add(values.get(SearchManager.SUGGEST_COLUMN_ICON_1))
                    .add(values.get(SearchManager.SUGGEST_COLUMN_TEXT_1))
                    .add(values.get(SearchManager.SUGGEST_COLUMN_TEXT_2))
                    .add(values.get(SearchManager.SUGGEST_COLUMN_INTENT_DATA))
                    .add(values.get("_id"));
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
