/*
 * Implements the ApkPath queries on a RoomDatabase. The constructor sets up the SQL each operation
 * uses, and deleteByNewPath reuses one shared statement. insert and deleteByNewPath each run in
 * their own transaction, which commits only if setTransactionSuccessful runs before
 * endTransaction, so a thrown error rolls the change back. getAll copies each cursor row into a
 * new ApkPath and frees the cursor and query on every path.
 */
package com.dorvitra.hidemedia.main.db.apkentity;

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
public final class ApkPathDao_Impl implements ApkPathDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ApkPath> __insertionAdapterOfApkPath;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByNewPath;

  public ApkPathDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfApkPath = new EntityInsertionAdapter<ApkPath>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the default of a new ApkPath, into NULL so SQLite assigns
        // a fresh key. Any other id, such as 7, is inserted as given, and OR ABORT makes a clash
        // with an existing id throw.
        return "INSERT OR ABORT INTO `ApkPath` (`id`,`original_path`,`new_path`,`package_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApkPath value) {
        stmt.bindLong(1, value.id);
        // Null strings go through bindNull, and each index matches the column order in the INSERT
        // text.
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
        if (value.packageName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.packageName);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ApkPath>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ApkPath` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApkPath value) {
        stmt.bindLong(1, value.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<ApkPath>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ApkPath` SET `id` = ?,`original_path` = ?,`new_path` = ?,`package_name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ApkPath value) {
        stmt.bindLong(1, value.id);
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
        if (value.packageName == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.packageName);
        }
        // The id is bound twice: position 1 sets the id column and position 5 selects the row in
        // the WHERE clause, so the row keeps its key.
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteByNewPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ApkPath WHERE new_path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(ApkPath apkPath) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction rolls back, so a failed insert leaves no
    // row and its exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfApkPath.insert(apkPath);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByNewPath(final String new_path) {
    __db.assertNotSuspendingTransaction();
    // The statement is compiled once and shared; acquire hands it out, and the release in finally
    // returns it even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNewPath.acquire();
    int _argIndex = 1;
    // A null argument binds SQL NULL, and new_path = NULL matches no row, so the call then deletes
    // nothing and returns 0.
    if (new_path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, new_path);
    }
    __db.beginTransaction();
    try {
      // Counts the rows removed; every row sharing the path goes, so two matching rows give 2.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNewPath.release(_stmt);
    }
  }

  @Override
  public List<ApkPath> getAll() {
    final String _sql = "SELECT * FROM ApkPath";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, and a missing column throws
      // rather than reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_path");
      final int _cursorIndexOfNewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "new_path");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      // Sized to the row count; an empty table yields an empty list, never null.
      final List<ApkPath> _result = new ArrayList<ApkPath>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ApkPath _item;
        _item = new ApkPath();
        _item.id = _cursor.getInt(_cursorIndexOfId);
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
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to its pool even if a read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
