/*
 * Implements AppDatabase on Room's runtime. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops and validates the five path tables, then hands it to the configured SQLite helper
 * factory. Room calls those hooks while opening the file, so the tables exist and match the
 * entities before any DAO queries them. Each DAO getter lazily builds its DAO against this
 * database and caches it in a volatile field, so all threads share one instance. clearAllTables
 * empties every table in one transaction and then compacts the file.
 */
package com.dorvitra.hidemedia.main.db;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dorvitra.hidemedia.main.db.apkentity.ApkPathDao;
import com.dorvitra.hidemedia.main.db.apkentity.ApkPathDao_Impl;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPathDao;
import com.dorvitra.hidemedia.main.db.audioentity.AudioPathDao_Impl;
import com.dorvitra.hidemedia.main.db.docentity.DocPathDao;
import com.dorvitra.hidemedia.main.db.docentity.DocPathDao_Impl;
import com.dorvitra.hidemedia.main.db.imageentity.ImagePathDao;
import com.dorvitra.hidemedia.main.db.imageentity.ImagePathDao_Impl;
import com.dorvitra.hidemedia.main.db.videoentity.VideoPathDao;
import com.dorvitra.hidemedia.main.db.videoentity.VideoPathDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, null until getImagePathDao first runs; volatile so a thread that reads it as
  // non-null outside the lock also sees a fully built object. The four fields below follow the
  // same rule.
  public volatile ImagePathDao _imagePathDao;

  public volatile VideoPathDao _videoPathDao;

  public volatile AudioPathDao _audioPathDao;

  public volatile DocPathDao _docPathDao;

  public volatile ApkPathDao _apkPathDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // RoomOpenHelper calls these hooks while the file is opened: createAllTables then onCreate for
    // a new file, onValidateSchema when it must check the tables against the entities, and onOpen
    // once the connection is ready. The first hash passed after the delegate must equal the
    // identity_hash inserted into room_master_table, so both change together when the entities
    // change.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table has an autoincrementing NOT NULL integer id plus nullable columns; IF NOT
        // EXISTS keeps a rerun harmless. AudioPath alone adds title, artist and a BLOB albumArt,
        // while DocPath and ApkPath carry date_taken and package_name instead of ext.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ImagePath` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_path` TEXT, `new_path` TEXT, `ext` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VideoPath` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_path` TEXT, `new_path` TEXT, `ext` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AudioPath` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_path` TEXT, `new_path` TEXT, `title` TEXT, `artist` TEXT, `ext` TEXT, `albumArt` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DocPath` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_path` TEXT, `new_path` TEXT, `date_taken` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ApkPath` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `original_path` TEXT, `new_path` TEXT, `package_name` TEXT)");
        // room_master_table keeps a single row with id 42; INSERT OR REPLACE overwrites that row
        // instead of adding another, and Room compares its identity_hash on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f9d98f860ff4d3893f186bc88b09ce64')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five entity tables are dropped; room_master_table stays, and createAllTables
        // later overwrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `ImagePath`");
        _db.execSQL("DROP TABLE IF EXISTS `VideoPath`");
        _db.execSQL("DROP TABLE IF EXISTS `AudioPath`");
        _db.execSQL("DROP TABLE IF EXISTS `DocPath`");
        _db.execSQL("DROP TABLE IF EXISTS `ApkPath`");
        // mCallbacks holds the callbacks registered on the builder and may be null; each one is
        // told, in registration order, that the data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables for a new file and forwards to every registered callback in
        // order; nothing happens when none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Storing the connection and starting the invalidation tracker come before the callbacks,
        // so a callback that queries or observes tables finds the database ready.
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
        // Removes triggers Room keeps for full-text-search tables before a migration runs; none of
        // the five tables here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: with no FTS tables there are no sync triggers to recreate after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file, returning at the first mismatch in the order ImagePath, VideoPath,
        // AudioPath, DocPath, ApkPath. For example, if the file's ImagePath lacks ext, equals
        // fails, the result is invalid with an Expected/Found message, and the later tables are
        // never read.
        final HashMap<String, TableInfo.Column> _columnsImagePath = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, SQL type, not-null flag, primary-key position and default: id
        // is NOT NULL and first (1) in the key, and every other column is nullable with position
        // 0, meaning it is not part of the key.
        _columnsImagePath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagePath.put("original_path", new TableInfo.Column("original_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagePath.put("new_path", new TableInfo.Column("new_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImagePath.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign-key and index sets mean the check also fails if the file's table has
        // gained an index or foreign key.
        final HashSet<TableInfo.ForeignKey> _foreignKeysImagePath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImagePath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImagePath = new TableInfo("ImagePath", _columnsImagePath, _foreignKeysImagePath, _indicesImagePath);
        final TableInfo _existingImagePath = TableInfo.read(_db, "ImagePath");
        if (! _infoImagePath.equals(_existingImagePath)) {
          return new RoomOpenHelper.ValidationResult(false, "ImagePath(com.dorvitra.hidemedia.main.db.imageentity.ImagePath).\n"
                  + " Expected:\n" + _infoImagePath + "\n"
                  + " Found:\n" + _existingImagePath);
        }
        final HashMap<String, TableInfo.Column> _columnsVideoPath = new HashMap<String, TableInfo.Column>(4);
        _columnsVideoPath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPath.put("original_path", new TableInfo.Column("original_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPath.put("new_path", new TableInfo.Column("new_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideoPath.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideoPath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideoPath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideoPath = new TableInfo("VideoPath", _columnsVideoPath, _foreignKeysVideoPath, _indicesVideoPath);
        final TableInfo _existingVideoPath = TableInfo.read(_db, "VideoPath");
        if (! _infoVideoPath.equals(_existingVideoPath)) {
          return new RoomOpenHelper.ValidationResult(false, "VideoPath(com.dorvitra.hidemedia.main.db.videoentity.VideoPath).\n"
                  + " Expected:\n" + _infoVideoPath + "\n"
                  + " Found:\n" + _existingVideoPath);
        }
        // Capacity 7 matches AudioPath's seven columns, as 4 does for the other four tables.
        final HashMap<String, TableInfo.Column> _columnsAudioPath = new HashMap<String, TableInfo.Column>(7);
        _columnsAudioPath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioPath.put("original_path", new TableInfo.Column("original_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioPath.put("new_path", new TableInfo.Column("new_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioPath.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioPath.put("artist", new TableInfo.Column("artist", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioPath.put("ext", new TableInfo.Column("ext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAudioPath.put("albumArt", new TableInfo.Column("albumArt", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAudioPath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAudioPath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAudioPath = new TableInfo("AudioPath", _columnsAudioPath, _foreignKeysAudioPath, _indicesAudioPath);
        final TableInfo _existingAudioPath = TableInfo.read(_db, "AudioPath");
        if (! _infoAudioPath.equals(_existingAudioPath)) {
          return new RoomOpenHelper.ValidationResult(false, "AudioPath(com.dorvitra.hidemedia.main.db.audioentity.AudioPath).\n"
                  + " Expected:\n" + _infoAudioPath + "\n"
                  + " Found:\n" + _existingAudioPath);
        }
        final HashMap<String, TableInfo.Column> _columnsDocPath = new HashMap<String, TableInfo.Column>(4);
        _columnsDocPath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocPath.put("original_path", new TableInfo.Column("original_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocPath.put("new_path", new TableInfo.Column("new_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDocPath.put("date_taken", new TableInfo.Column("date_taken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDocPath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDocPath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDocPath = new TableInfo("DocPath", _columnsDocPath, _foreignKeysDocPath, _indicesDocPath);
        final TableInfo _existingDocPath = TableInfo.read(_db, "DocPath");
        if (! _infoDocPath.equals(_existingDocPath)) {
          return new RoomOpenHelper.ValidationResult(false, "DocPath(com.dorvitra.hidemedia.main.db.docentity.DocPath).\n"
                  + " Expected:\n" + _infoDocPath + "\n"
                  + " Found:\n" + _existingDocPath);
        }
        final HashMap<String, TableInfo.Column> _columnsApkPath = new HashMap<String, TableInfo.Column>(4);
        _columnsApkPath.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkPath.put("original_path", new TableInfo.Column("original_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkPath.put("new_path", new TableInfo.Column("new_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsApkPath.put("package_name", new TableInfo.Column("package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysApkPath = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesApkPath = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoApkPath = new TableInfo("ApkPath", _columnsApkPath, _foreignKeysApkPath, _indicesApkPath);
        final TableInfo _existingApkPath = TableInfo.read(_db, "ApkPath");
        if (! _infoApkPath.equals(_existingApkPath)) {
          return new RoomOpenHelper.ValidationResult(false, "ApkPath(com.dorvitra.hidemedia.main.db.apkentity.ApkPath).\n"
                  + " Expected:\n" + _infoApkPath + "\n"
                  + " Found:\n" + _existingApkPath);
        }
        // Reached only when all five tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f9d98f860ff4d3893f186bc88b09ce64", "aa799f217eadb0b90a51d9d02420d00d");
    // The helper opens the file under configuration.name with the callback above; the builder's
    // factory decides which SQLite helper implementation runs.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no FTS shadow tables and no views, both maps stay empty; the tracker watches the five
    // named tables so observers are notified when writes touch them.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ImagePath","VideoPath","AudioPath","DocPath","ApkPath");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and VACUUM below can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes commit together; if one throws, setTransactionSuccessful is skipped and
      // none of them is kept.
      super.beginTransaction();
      // DELETE leaves SQLite's AUTOINCREMENT counters in place, so rows inserted after a clear
      // keep numbering above the highest id ever used.
      _db.execSQL("DELETE FROM `ImagePath`");
      _db.execSQL("DELETE FROM `VideoPath`");
      _db.execSQL("DELETE FROM `AudioPath`");
      _db.execSQL("DELETE FROM `DocPath`");
      _db.execSQL("DELETE FROM `ApkPath`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always closes, committing only when it was marked
      // successful.
      super.endTransaction();
      // A full WAL checkpoint moves logged changes into the main file first; VACUUM then rebuilds
      // the file to release freed pages. SQLite refuses VACUUM inside a transaction, hence the
      // inTransaction check when an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO maps to an empty list, so Room has no type-converter classes to check for any of
    // them.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ImagePathDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(VideoPathDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(AudioPathDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(DocPathDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ApkPathDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list whatever spec map is passed in, so Room runs no auto-migrations.
    return Arrays.asList();
  }

  @Override
  public ImagePathDao getImagePathDao() {
    // Double-checked locking: the unlocked read serves the common case cheaply, and the second
    // null check inside the lock stops two threads that both saw null from each building a DAO.
    // All five getters lock on this same database object.
    if (_imagePathDao != null) {
      return _imagePathDao;
    } else {
      synchronized(this) {
        if(_imagePathDao == null) {
          _imagePathDao = new ImagePathDao_Impl(this);
        }
        return _imagePathDao;
      }
    }
  }

  @Override
  public VideoPathDao getVideoPathDao() {
    // Same double-checked pattern as getImagePathDao, caching into _videoPathDao.
    if (_videoPathDao != null) {
      return _videoPathDao;
    } else {
      synchronized(this) {
        if(_videoPathDao == null) {
          _videoPathDao = new VideoPathDao_Impl(this);
        }
        return _videoPathDao;
      }
    }
  }

  @Override
  public AudioPathDao getAudioPathDao() {
    if (_audioPathDao != null) {
      return _audioPathDao;
    } else {
      synchronized(this) {
        if(_audioPathDao == null) {
          _audioPathDao = new AudioPathDao_Impl(this);
        }
        return _audioPathDao;
      }
    }
  }

  @Override
  public DocPathDao getDocPathDao() {
    if (_docPathDao != null) {
      return _docPathDao;
    } else {
      synchronized(this) {
        if(_docPathDao == null) {
          _docPathDao = new DocPathDao_Impl(this);
        }
        return _docPathDao;
      }
    }
  }

  @Override
  public ApkPathDao getApkPathDao() {
    // Same double-checked pattern, caching into _apkPathDao.
    if (_apkPathDao != null) {
      return _apkPathDao;
    } else {
      synchronized(this) {
        if(_apkPathDao == null) {
          _apkPathDao = new ApkPathDao_Impl(this);
        }
        return _apkPathDao;
      }
    }
  }
}
