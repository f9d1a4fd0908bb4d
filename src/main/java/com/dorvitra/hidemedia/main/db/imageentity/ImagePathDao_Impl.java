/*
 * Runs the ImagePath queries on a RoomDatabase. Inserts use an insertion adapter and deletes reuse
 * one shared statement, each wrapped in a transaction that commits only when the statement
 * completes. Both reads open a cursor over a pooled query, copy every row into a new ArrayList,
 * then close the cursor and release the query in finally whether or not the copy succeeds.
 * getAllNewPaths reads only the new_path column, so it returns plain strings instead of full rows.
 */
package com.dorvitra.hidemedia.main.db.imageentity;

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

public final class ImagePathDao_Impl implements ImagePathDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ImagePath> __insertionAdapterOfImagePath;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByNewPath;

  public ImagePathDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImagePath = new EntityInsertionAdapter<ImagePath>(__db) {
      @Override
      public String createQuery() {
        // Binding id 0 makes nullif yield NULL, so SQLite picks a fresh key; e.g. a new ImagePath
        // with id 0 might be stored as 7, while an id of 7 bound directly aborts if row 7 already
        // exists.
        return "INSERT OR ABORT INTO `ImagePath` (`id`,`original_path`,`new_path`,`ext`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImagePath value) {
        stmt.bindLong(1, value.id);
        // Each nullable string goes through bindNull when null, so bindString is only given
        // non-null values.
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
        if (value.ext == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ext);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<ImagePath>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ImagePath` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImagePath value) {
        stmt.bindLong(1, value.id);
      }
    };
    new EntityDeletionOrUpdateAdapter<ImagePath>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ImagePath` SET `id` = ?,`original_path` = ?,`new_path` = ?,`ext` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImagePath value) {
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
        if (value.ext == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.ext);
        }
        stmt.bindLong(5, value.id);
      }
    };
    this.__preparedStmtOfDeleteByNewPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ImagePath WHERE new_path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final ImagePath imagePath) {
    __db.assertNotSuspendingTransaction();
    // A throwing insert skips setTransactionSuccessful, so endTransaction rolls back rather than
    // commits.
    __db.beginTransaction();
    try {
      __insertionAdapterOfImagePath.insert(imagePath);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByNewPath(final String new_path) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNewPath.acquire();
    int _argIndex = 1;
    // Binding NULL is allowed, but new_path = NULL matches no row in SQL, so a null argument
    // deletes nothing and returns 0.
    if (new_path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, new_path);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the affected rows, which becomes the return value; every row
      // sharing that new_path is removed together.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released after the transaction ends and even on failure; skipping this would leave the
      // shared statement held.
      __preparedStmtOfDeleteByNewPath.release(_stmt);
    }
  }

  @Override
  public List<ImagePath> getAll() {
    final String _sql = "SELECT * FROM ImagePath";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow resolves each column by name once, failing early if the table lacks
      // one.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_path");
      final int _cursorIndexOfNewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "new_path");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      // Capacity comes from getCount, so the list needs no regrowth; zero rows give an empty list.
      final List<ImagePath> _result = new ArrayList<ImagePath>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImagePath _item;
        _item = new ImagePath();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        // isNull is checked first so NULL columns map to Java null explicitly.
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
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _item.ext = null;
        } else {
          _item.ext = _cursor.getString(_cursorIndexOfExt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getAllNewPaths() {
    // Only one column is selected, so rows are read at index 0 with no name lookup.
    final String _sql = "SELECT new_path FROM ImagePath";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        // Null and repeated new_path values are kept as separate entries, in cursor order.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
