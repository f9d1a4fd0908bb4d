/*
 * Implements VideoPathDao over a RoomDatabase, binding each SQLite statement by hand. The
 * constructor builds the insert adapter and the shared delete statement once, and the methods
 * reuse them on each call. The two writes, insert and deleteByNewPath, each run in their own
 * transaction, which is marked successful only if the statement completes. The two reads run a
 * pooled RoomSQLiteQuery and map each cursor row to a VideoPath or a string. Every method first
 * asserts that it is not running inside a suspending transaction.
 */
package com.dorvitra.hidemedia.main.db.videoentity;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VideoPathDao_Impl implements VideoPathDao {
    // Every statement runs against this database, and its transactions wrap the writes.
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<VideoPath> __insertionAdapterOfVideoPath;

    // This delete statement is shared across calls, so each use must acquire it before binding and
    // release it afterwards.
    public final SharedSQLiteStatement __preparedStmtOfDeleteByNewPath;

    public VideoPathDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfVideoPath = new EntityInsertionAdapter<VideoPath>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a pathId of 0 into NULL so SQLite assigns the next id; for
                // example, pathId 0 gets a fresh id while pathId 5 is stored as 5. OR ABORT makes
                // an insert with an existing id fail.
                return "INSERT OR ABORT INTO `VideoPath` (`id`,`original_path`,`new_path`,`ext`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoPath value) {
                // Bind positions 1 to 4 follow the column order of the INSERT, and each null
                // string field goes through bindNull rather than bindString.
                stmt.bindLong(1, value.pathId);
                if (value.originalPath == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.originalPath);
                }
                if (value.newPath == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.newPath);
                }
                if (value.extension == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.extension);
                }
            }
        };
        new EntityDeletionOrUpdateAdapter<VideoPath>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `VideoPath` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VideoPath value) {
                stmt.bindLong(1, value.pathId);
            }
        };
        // The statement is parameterized, so one compiled statement serves any new_path value.
        this.__preparedStmtOfDeleteByNewPath = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM VideoPath WHERE new_path = ?";
                return _query;
            }
        };
    }

    @Override
    public void insert(VideoPath imagePaths) {
        // This is a blocking call, and it throws if invoked from inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the insert throws, setTransactionSuccessful is skipped and the endTransaction in
            // finally rolls the change back.
            __insertionAdapterOfVideoPath.insert(imagePaths);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public int deleteByNewPath(String new_path) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNewPath.acquire();
        int _argIndex = 1;
        // Binding null yields new_path = NULL, which matches no row in SQL, so the method returns
        // 0.
        if (new_path == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, new_path);
        }
        __db.beginTransaction();
        try {
            // The result is the count of deleted rows, for example 2 when two rows share the same
            // new_path, or 0 when none match.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The statement is released after endTransaction, so it returns to the pool even if
            // execution throws.
            __preparedStmtOfDeleteByNewPath.release(_stmt);
        }
    }

    @Override
    public List<VideoPath> getAll() {
        final String _sql = "SELECT * FROM VideoPath";
        // The query takes no bind arguments, and the pooled query object is released in finally
        // together with the cursor.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once before the loop, and a missing column
            // throws instead of reading the wrong field.
            final int _cursorIndexOfPathId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_path");
            final int _cursorIndexOfNewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "new_path");
            final int _cursorIndexOfExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
            // The list is presized to the row count, so an empty table yields an empty list, not
            // null.
            final List<VideoPath> _result = new ArrayList<VideoPath>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final VideoPath _item;
                _item = new VideoPath();
                _item.pathId = _cursor.getInt(_cursorIndexOfPathId);
                // Each string column is checked with isNull first, so SQL NULL becomes Java null.
                if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
                    _item.originalPath = null;
                } else {
                    _item.originalPath = _cursor.getString(_cursorIndexOfOriginalPath);
                }
                if (_cursor.isNull(_cursorIndexOfNewPath)) {
                    _item.newPath = null;
                } else {
                    _item.newPath = _cursor.getString(_cursorIndexOfNewPath);
                }
                if (_cursor.isNull(_cursorIndexOfExtension)) {
                    _item.extension = null;
                } else {
                    _item.extension = _cursor.getString(_cursorIndexOfExtension);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<String> getNewPaths() {
        final String _sql = "SELECT new_path FROM VideoPath";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final String _item;
                // The result has a single column, so index 0 is new_path; NULL values are kept as
                // null entries and the list size equals the row count.
                if (_cursor.isNull(0)) {
                    _item = null;
                } else {
                    _item = _cursor.getString(0);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
