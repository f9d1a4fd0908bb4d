/*
 * Runs the AudioPath queries against a RoomDatabase. The constructor fixes the SQL text for insert
 * and for the shared delete-by-path statement. Each write runs inside its own transaction, which
 * is rolled back if the write throws. getAll maps every cursor row, including the album art bytes,
 * onto a fresh AudioPath and always closes the cursor afterwards.
 */
package com.dorvitra.hidemedia.main.db.audioentity;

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
public final class AudioPathDao_Impl implements AudioPathDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AudioPath> __insertionAdapterOfAudioPath;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByNewPath;

  public AudioPathDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAudioPath = new EntityInsertionAdapter<AudioPath>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif so the database picks the key. A nonzero id is
        // kept, and a duplicate aborts the insert with an exception.
        return "INSERT OR ABORT INTO `AudioPath` (`id`,`original_path`,`new_path`,`title`,`artist`,`ext`,`albumArt`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioPath value) {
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
        if (value.title == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.title);
        }
        if (value.artist == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.artist);
        }
        if (value.ext == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.ext);
        }
        // Album art is bound as raw bytes with bindBlob, and a missing image becomes NULL.
        // fileName and fileSize have no column and are never written.
        if (value.albumArt == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindBlob(7, value.albumArt);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<AudioPath>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AudioPath` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AudioPath value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__preparedStmtOfDeleteByNewPath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AudioPath WHERE new_path = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(AudioPath audioPath) {
    __db.assertNotSuspendingTransaction();
    // The commit happens only after the insert returns; if it throws, endTransaction undoes the
    // partial work.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAudioPath.insert(audioPath);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteByNewPath(final String new_path) {
    __db.assertNotSuspendingTransaction();
    // One compiled statement is reused across calls, so it must be released in finally or later
    // calls cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNewPath.acquire();
    int _argIndex = 1;
    // Binding null produces new_path = NULL, which SQL never treats as a match, so the result is 0
    // rows.
    if (new_path == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, new_path);
    }
    __db.beginTransaction();
    try {
      // The returned number is the count of deleted rows, for example 3 when three rows share the
      // path.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNewPath.release(_stmt);
    }
  }

  @Override
  public List<AudioPath> getAll() {
    final String _sql = "SELECT * FROM AudioPath";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is resolved once by column name, and a column absent from the result throws
      // immediately.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "original_path");
      final int _cursorIndexOfNewPath = CursorUtil.getColumnIndexOrThrow(_cursor, "new_path");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfArtist = CursorUtil.getColumnIndexOrThrow(_cursor, "artist");
      final int _cursorIndexOfExt = CursorUtil.getColumnIndexOrThrow(_cursor, "ext");
      final int _cursorIndexOfAlbumArt = CursorUtil.getColumnIndexOrThrow(_cursor, "albumArt");
      // An empty table produces an empty list rather than null.
      final List<AudioPath> _result = new ArrayList<AudioPath>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AudioPath _item;
        // Only the table columns are copied, so fileName and fileSize stay null on every loaded
        // item.
        _item = new AudioPath();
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
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfArtist)) {
          _item.artist = null;
        } else {
          _item.artist = _cursor.getString(_cursorIndexOfArtist);
        }
        if (_cursor.isNull(_cursorIndexOfExt)) {
          _item.ext = null;
        } else {
          _item.ext = _cursor.getString(_cursorIndexOfExt);
        }
        // A NULL blob stays null; otherwise getBlob returns the stored image bytes.
        if (_cursor.isNull(_cursorIndexOfAlbumArt)) {
          _item.albumArt = null;
        } else {
          _item.albumArt = _cursor.getBlob(_cursorIndexOfAlbumArt);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when mapping a row fails.
      _cursor.close();
      _statement.release();
    }
  }
}
