/*
 * Searches a directory tree for files and folders whose names contain a keyword, ignoring case,
 * and inserts one row per match through the ContentResolver at contentUri. Callers set keyword and
 * contentUri, and optionally limit, timeoutNanos and startTime. They call clearResults before
 * scanDirectory so that count and the stored rows start from zero. count is shared by every
 * recursive call and is checked against limit both on entry and after each insert. Which columns
 * each row gets depends on which provider's CONTENT_URI object contentUri is.
 */
package com.dorvitra.hidemedia.apk.util;

import android.app.SearchManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.dorvitra.hidemedia.R;

import java.io.File;
import java.io.FilenameFilter;

public class SearchCore
{

    /**
     * Supplies the ContentResolver used by clearResults and by every insert.
     */
    public Context context;
    /**
     * Defaults to the primary external storage directory. scanDirectory uses it for the prefix
     * test on subdirectories and to decide whether primary storage must be scanned afterwards.
     */
    public File rootDir = Environment.getExternalStorageDirectory();
    public String keyword;
    /**
     * Compared with == against the two providers' CONTENT_URI constants, so it must be that same
     * object. An equal Uri parsed elsewhere matches neither branch, and rows are then inserted
     * with no values.
     */
    public Uri contentUri;

    /**
     * Number of matches inserted since the last clearResults, shared across the whole recursion.
     */
    public int count = 0;
    /**
     * Zero or less, such as the default -1, means no cap. With 7, the seventh insert brings count
     * to 7 and every later call returns at once.
     */
    public int limit = -1;
    /**
     * Zero or less disables the timeout. Otherwise startTime must be set from System.nanoTime
     * before scanning, because elapsed time is measured from it.
     */
    public long timeoutNanos = -1;
    public long startTime;

    public SearchCore (Context context)
    {
        this.context = context;
    }

    public FilenameFilter nameFilter = new FilenameFilter()
    {

        @Override
        public boolean accept(File dir, String filename)
        {
            // With no keyword nothing matches. Both sides are lowercased, so keyword "Mp3" matches
            // "song.MP3".
            if (keyword == null) {
                return false;
            }
            String lcName = filename.toLowerCase();
            String lcKeyword = keyword.toLowerCase();
            return lcName.contains(lcKeyword);
        }
    };

    /**
     * count is reset before the delete, so it restarts even when the delete throws. The return
     * value is the provider's deleted-row count, or 0 after an exception.
     */
    public int clearResults()
    {
        count = 0;
        try
        {
          return context.getContentResolver().delete(contentUri, null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    public void scanDirectory(File directory)
    {
        // Stops further descent once an earlier call has already filled the limit.
        if (limit > 0 && count >= limit) {
            return;
        }
        // search files in a directory
        if (directory != null && directory.listFiles() != null)
        {
            // Directories whose names pass the filter are counted and inserted like files.
            for (File f : directory.listFiles(nameFilter))
            {
                count++;
                ContentValues cv = new ContentValues();

                if (contentUri == SearchResultsProvider.CONTENT_URI) {
                    cv.put(SearchResultsProvider.NAME, f.getName());
                    cv.put(SearchResultsProvider.PATH, f.getAbsolutePath());
                } else if(contentUri == SearchSuggestionsProvider.CONTENT_URI) {
                    cv.put(SearchManager.SUGGEST_COLUMN_ICON_1,  f.isDirectory() ? R.drawable.fmanager_ic_launcher_file : R.drawable.fmanager_ic_launcher_file);
                    cv.put(SearchManager.SUGGEST_COLUMN_TEXT_1, f.getName());
                    cv.put(SearchManager.SUGGEST_COLUMN_TEXT_2, f.getAbsolutePath());
                    cv.put(SearchManager.SUGGEST_COLUMN_INTENT_DATA, f.getAbsolutePath());
                }
                // add this item to search results db
                context.getContentResolver().insert(contentUri, cv);

                // Checked after the insert, so the row that reaches the limit is kept. The return
                // ends only this call; later calls stop at the check on entry.
                if (limit > 0 && count >= limit)
                {
                    // break search
                    return;
                }
                // Elapsed time is checked only after a match is inserted, so a run of directories
                // with no matches is not cut short by the timeout.
                if (timeoutNanos > 0 && System.nanoTime() - startTime > timeoutNanos) {
                    // break search
                    return;
                }
            }
        }

        // recursive search of subdirectories
        if (directory != null && directory.listFiles() != null)
        {
            File listFile[] = directory.listFiles();
            for (File f : listFile)
            {
                // Unreadable directories are skipped before any recursion.
                if (f.isDirectory() && f.canRead())
                {
                    // skip directories whose path is a prefix of rootDir's path
                    String currentPath = f.getAbsolutePath();
                    String rootDirPath = rootDir.getAbsolutePath();
                    // The test is a plain string prefix, not a match on whole path components:
                    // with rootDir "/sdcard", a folder "/sd" is also skipped.
                    if (! rootDirPath.startsWith(currentPath) )
                    {
                        // A failure inside one subtree is printed, and the loop goes on with the
                        // remaining siblings.
                        try {
                            scanDirectory(f);
                        } catch (Exception e) {
                            // just skip, so nothing to do here
                            e.printStackTrace();
                        }

                    }
                }
            }
        }

        // after rootDir, continue with the primary external storage if it differs
        if (directory.equals(rootDir) && ! rootDir.equals(Environment.getExternalStorageDirectory())) {
            // Runs only in the call whose directory is rootDir, so primary storage is added once
            // after the rootDir tree.
            scanDirectory(Environment.getExternalStorageDirectory());
        }
    }
}
