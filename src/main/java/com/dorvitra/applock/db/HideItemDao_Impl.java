/*
 * Stores, deletes and lists HiddenItem rows in the hiddenItem table through the given
 * RoomDatabase. The constructor builds three reusable SQL helpers on that database: an insert
 * adapter, a delete-by-id adapter and a delete-by-icon_path statement. Each write method wraps its
 * helper in a transaction that is marked successful only after the statement ran, so a thrown
 * SQLite error rolls back the whole call. getAll maps cursor columns by name onto HiddenItem's
 * twelve-argument constructor, in the same field order the insert binds. Every method blocks, and
 * each one first rejects a call made from inside a suspending Room transaction.
 */
package com.dorvitra.applock.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorvitra.applock.model.HiddenItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand in the form Room 2.6.1's compiler gives for {@link HideItemDao}.
 */
public final class HideItemDao_Impl implements HideItemDao {
  /**
   * Database every statement runs against; the adapters below are bound to it, so it must be the
   * database that holds the hiddenItem table.
   */
  public final RoomDatabase __db;

  /**
   * Binds each HiddenItem into the INSERT below, one item after another within the caller's
   * transaction.
   */
  public final EntityInsertionAdapter<HiddenItem> __insertionAdapterOfHiddenItem;

  /**
   * Deletes by primary key only: bind reads nothing but getItemId, so the other fields of the
   * passed item don't matter.
   */
  public final EntityDeletionOrUpdateAdapter<HiddenItem> __deletionAdapterOfHiddenItem;

  /**
   * Shared statement for deleteByFilePath, acquired at the start of each call and released at its
   * end so later calls can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByFilePath;

  public HideItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHiddenItem = new EntityInsertionAdapter<HiddenItem>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an itemId of 0 into NULL, so an item that was never stored goes in without
        // an explicit id. OR ABORT makes a conflicting row, such as a duplicate id, throw, and in
        // insert() that rolls back every item of the call.
        return "INSERT OR ABORT INTO `hiddenItem` (`id`,`package_name`,`app_name`,`version_code`,`permissions`,`icon_path`,`install`,`un_install`,`is_sleeping`,`is_image_viewed`,`is_item_selected`,`is_checked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HiddenItem value) {
        // Indexes 1 to 12 follow the column list of the INSERT; the nullable text fields and the
        // Integer permissions bind NULL instead of throwing.
        stmt.bindLong(1, value.getItemId());
        if (value.getPackageName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPackageName());
        }
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getVersionCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVersionCode());
        }
        if (value.getPermissions() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPermissions());
        }
        if (value.getIconPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIconPath());
        }
        stmt.bindLong(7, value.getInstallTime());
        stmt.bindLong(8, value.getUninstall());
        stmt.bindLong(9, value.isSleeping());
        // Booleans are stored as 1 or 0, which is what the != 0 test in getAll expects.
        final int _tmp = value.getImageViewed() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1 = value.getItemSelected() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final int _tmp_2 = value.isChecked() ? 1 : 0;
        stmt.bindLong(12, _tmp_2);
      }
    };
    this.__deletionAdapterOfHiddenItem = new EntityDeletionOrUpdateAdapter<HiddenItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `hiddenItem` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HiddenItem value) {
        stmt.bindLong(1, value.getItemId());
      }
    };
    this.__preparedStmtOfDeleteByFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM hiddenItem WHERE icon_path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final HiddenItem... items) {
    // Blocking call: it is rejected when made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any item throws, setTransactionSuccessful is skipped and endTransaction rolls back the
      // items already inserted in this call.
      __insertionAdapterOfHiddenItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HiddenItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An item whose id matches no row deletes nothing and does not throw.
      __deletionAdapterOfHiddenItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByFilePath(final String filePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByFilePath.acquire();
    int _argIndex = 1;
    // A null path binds NULL, and icon_path = NULL is never true in SQL, so nothing is deleted.
    if (filePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, filePath);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, even on failure, so the shared statement is free for the
      // next call.
      __preparedStmtOfDeleteByFilePath.release(_stmt);
    }
  }

  @Override
  public List<HiddenItem> getAll() {
    final String _sql = "SELECT * FROM hiddenItem";
    // No arguments, so the query has zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied first, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the SELECT * column order doesn't matter; a column that is
      // absent throws IllegalArgumentException.
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "app_name");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "version_code");
      final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
      final int _cursorIndexOfIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_path");
      final int _cursorIndexOfInstallTime = CursorUtil.getColumnIndexOrThrow(_cursor, "install");
      final int _cursorIndexOfUninstall = CursorUtil.getColumnIndexOrThrow(_cursor, "un_install");
      final int _cursorIndexOfIsSleeping = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sleeping");
      final int _cursorIndexOfImageViewed = CursorUtil.getColumnIndexOrThrow(_cursor, "is_image_viewed");
      final int _cursorIndexOfItemSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "is_item_selected");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked");
      // Sized to the row count; an empty table gives an empty list, never null.
      final List<HiddenItem> _result = new ArrayList<HiddenItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HiddenItem _item;
        final int _tmpItemId = _cursor.getInt(_cursorIndexOfItemId);
        // The text columns and permissions are checked for NULL first so they come back as null
        // rather than a value.
        final String _tmpPackageName = _cursor.isNull(_cursorIndexOfPackageName) ? null : _cursor.getString(_cursorIndexOfPackageName);
        final String _tmpAppName = _cursor.isNull(_cursorIndexOfAppName) ? null : _cursor.getString(_cursorIndexOfAppName);
        final String _tmpVersionCode = _cursor.isNull(_cursorIndexOfVersionCode) ? null : _cursor.getString(_cursorIndexOfVersionCode);
        final Integer _tmpPermissions = _cursor.isNull(_cursorIndexOfPermissions) ? null : _cursor.getInt(_cursorIndexOfPermissions);
        final String _tmpIconPath = _cursor.isNull(_cursorIndexOfIconPath) ? null : _cursor.getString(_cursorIndexOfIconPath);
        final long _tmpInstallTime = _cursor.getLong(_cursorIndexOfInstallTime);
        final long _tmpUninstall = _cursor.getLong(_cursorIndexOfUninstall);
        final int _tmpIsSleeping = _cursor.getInt(_cursorIndexOfIsSleeping);
        // Any non-zero value reads as true.
        final boolean _tmpImageViewed = _cursor.getInt(_cursorIndexOfImageViewed) != 0;
        final boolean _tmpItemSelected = _cursor.getInt(_cursorIndexOfItemSelected) != 0;
        final boolean _tmpIsChecked = _cursor.getInt(_cursorIndexOfIsChecked) != 0;
        _item = new HiddenItem(_tmpItemId,_tmpPackageName,_tmpAppName,_tmpVersionCode,_tmpPermissions,_tmpIconPath,_tmpInstallTime,_tmpUninstall,_tmpIsSleeping,_tmpImageViewed,_tmpItemSelected,_tmpIsChecked);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed even if mapping a row throws, and the query object goes back to Room's
      // pool.
      _cursor.close();
      _statement.release();
    }
  }
}
