/*
 * Room database for one table, hiddenItem, whose rows are keyed by an autoincrement id and hold
 * text columns and integer flags. createOpenHelper wraps a RoomOpenHelper delegate that creates
 * the table for a new file and checks the on-disk schema against the expected columns. When the
 * database opens, the delegate records the connection and starts the invalidation tracker, which
 * watches only hiddenItem. hideItemDao builds the DAO lazily, and clearAllTables empties the table
 * off the main thread.
 */
package com.dorvitra.applock.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand in the form Room 2.6.1's compiler gives (no annotation processor runs in this
 * build): the "hiddenItem" table of the app lock's intruder photos.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile so that the unlocked read in hideItemDao sees a DAO fully built by another thread.
  public volatile HideItemDao _hideItemDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1. On open, RoomOpenHelper compares the identity hash stored in
    // room_master_table with the strings passed after the delegate and refuses to open on a
    // mismatch, so the first string must equal the one written in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The NOT NULL columns here must be exactly the ones marked notNull in onValidateSchema,
        // or the next open fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `hiddenItem` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT, `app_name` TEXT, `version_code` TEXT, `permissions` INTEGER, `icon_path` TEXT, `install` INTEGER NOT NULL, `un_install` INTEGER NOT NULL, `is_sleeping` INTEGER NOT NULL, `is_image_viewed` INTEGER NOT NULL, `is_item_selected` INTEGER NOT NULL, `is_checked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps room_master_table at one row holding the current
        // hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1c2c3448b97c6ac23bb6b9530cc5b3b2')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room rebuilds the database destructively; registered callbacks are told only
        // after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `hiddenItem`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Registered callbacks see the new database after its tables exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is set before the tracker starts and before callbacks run, so both can
        // reach the open database through this object.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape is 12 columns. id is INTEGER, not null and position 1 of the primary key,
        // and every other column has position 0. The six flag columns from install onward are not
        // null. Example: an existing file whose install column allowed NULL would make the
        // comparison below fail.
        final HashMap<String, TableInfo.Column> _columnsHiddenItem = new HashMap<String, TableInfo.Column>(12);
        _columnsHiddenItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenItem.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenItem.put("app_name", new TableInfo.Column("app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenItem.put("version_code", new TableInfo.Column("version_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenItem.put("permissions", new TableInfo.Column("permissions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenItem.put("icon_path", new TableInfo.Column("icon_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenItem.put("install", new TableInfo.Column("install", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenItem.put("un_install", new TableInfo.Column("un_install", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenItem.put("is_sleeping", new TableInfo.Column("is_sleeping", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenItem.put("is_image_viewed", new TableInfo.Column("is_image_viewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenItem.put("is_item_selected", new TableInfo.Column("is_item_selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHiddenItem.put("is_checked", new TableInfo.Column("is_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected for this table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHiddenItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHiddenItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHiddenItem = new TableInfo("hiddenItem", _columnsHiddenItem, _foreignKeysHiddenItem, _indicesHiddenItem);
        // TableInfo.read reads the table as it actually exists in the file.
        final TableInfo _existingHiddenItem = TableInfo.read(_db, "hiddenItem");
        // On a mismatch, the result carries both descriptions and Room aborts the open with that
        // text.
        if (! _infoHiddenItem.equals(_existingHiddenItem)) {
          return new RoomOpenHelper.ValidationResult(false, "hiddenItem(com.dorvitra.applock.model.HiddenItem).\n"
                  + " Expected:\n" + _infoHiddenItem + "\n"
                  + " Found:\n" + _existingHiddenItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1c2c3448b97c6ac23bb6b9530cc5b3b2", "5f8d4d1cbb2f4c0e9a3f1b6c7d8e9a0b");
    // The database file name and the callback above go into the helper that Room's configured
    // factory builds.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only hiddenItem is tracked; there are no FTS shadow tables or views to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "hiddenItem");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the database builder allowed main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The DELETE runs inside a transaction, so if it fails endTransaction rolls it back.
      _db.execSQL("DELETE FROM `hiddenItem`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction, then a full WAL checkpoint copies the log
      // into the main file. VACUUM runs only when no outer transaction is still open, because
      // SQLite cannot vacuum inside one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so its list is empty.
    _typeConvertersMap.put(HideItemDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs exist, so the set is empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are declared, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public HideItemDao hideItemDao() {
    // Double-checked creation: the fast path skips the lock once the DAO exists, and the second
    // null check inside the lock keeps two threads from building two instances.
    if (_hideItemDao != null) {
      return _hideItemDao;
    } else {
      synchronized(this) {
        if(_hideItemDao == null) {
          _hideItemDao = new HideItemDao_Impl(this);
        }
        return _hideItemDao;
      }
    }
  }
}
