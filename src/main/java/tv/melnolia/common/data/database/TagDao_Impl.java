/*
 * Implements the tag operations on a RoomDatabase, binding Tag fields to a seven-column INSERT OR
 * REPLACE and mapping rows back through one private converter. Writes, the count and getTagsByIds
 * run synchronously on the calling thread, and the writes are wrapped in a transaction. getTagById
 * and getTagsForDashboard bind their query up front but wait to execute it until the returned
 * Maybe or Single is subscribed. getTagsByIds builds its SQL at call time because the number of
 * placeholders depends on the size of the list.
 */
package tv.melnolia.common.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tv.melnolia.common.model.entity.Tag;

@SuppressWarnings("unchecked")
public final class TagDao_Impl implements TagDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tag> __insertionAdapterOfTag;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public TagDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indices 1 to 7 follow the column list in the INSERT text; id and weight are bound as
    // plain numbers, while absent strings become NULL.
    this.__insertionAdapterOfTag = new EntityInsertionAdapter<Tag>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `tag` (`id`,`type`,`name`,`show_in_dashboard`,`weight`,`posterUrl`,`iconUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tag value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // Dashboard visibility is stored as 1 or 0, which is the value the show_in_dashboard = 1
        // filter in getTagsForDashboard matches.
        stmt.bindLong(4, value.getShow_in_dashboard() ? 1 : 0);
        stmt.bindLong(5, value.getWeight());
        if (value.getPosterUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPosterUrl());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIconUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tag";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final List<? extends Tag> tags) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: a failure before setTransactionSuccessful rolls
    // every inserted tag back, and the result holds one row id per tag in input order.
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfTag.insertAndReturnIdsList(tags);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is handed back in finally, after the transaction closes, whether or not the
      // delete succeeded.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int getTagCount() {
    final String _sql = "SELECT COUNT(*) FROM tag";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row, so the else branch returning 0 is only reached on an empty
      // cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<Tag> getTagById(final long id) {
    final String _sql = "SELECT * FROM tag WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound now, at call time, so every later subscription queries that same id.
    _statement.bindLong(1, id);
    return Maybe.fromCallable(new Callable<Tag>() {
      @Override
      public Tag call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Tag _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Tag(_cursor);
          } else {
            // A null result makes the Maybe complete empty, so a missing tag shows up as no
            // emission rather than as an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement is shared by every subscription and goes back to Room's pool only when
      // this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Tag> getTagsByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM tag WHERE id IN (");
    final int _inputSize = ids.size();
    // The number of placeholders matches the list size: ids [3, null, 7] produce IN (?,?,?) with
    // 3, NULL and 7 bound at indices 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null id is bound as NULL, which equals no stored id, so it contributes no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The query has no ORDER BY, so the returned tags need not follow the order of the ids
      // passed in.
      final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Tag(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<List<Tag>> getTagsForDashboard() {
    final String _sql = "SELECT * FROM tag WHERE show_in_dashboard = 1 ORDER BY weight DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The list is never null, so an empty dashboard makes the Single emit an empty list rather
    // than fail.
    return Single.fromCallable(new Callable<List<Tag>>() {
      @Override
      public List<Tag> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Tag> _result = new ArrayList<Tag>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Tag(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
  /**
   * Fills a Tag from the current row; a column absent from the result (index -1) keeps the value
   * set by the no-arg constructor.
   */
  private Tag __entityCursorConverter_Tag(Cursor _cursor) {
    final Tag _entity = new Tag();
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(_cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfType = _cursor.getColumnIndex("type");
    if (_cursorIndexOfType != -1) {
      _entity.setType(_cursor.getString(_cursorIndexOfType));
    }
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    if (_cursorIndexOfName != -1) {
      _entity.setName(_cursor.getString(_cursorIndexOfName));
    }
    final int _cursorIndexOfShow_in_dashboard = _cursor.getColumnIndex("show_in_dashboard");
    if (_cursorIndexOfShow_in_dashboard != -1) {
      _entity.setShow_in_dashboard(_cursor.getInt(_cursorIndexOfShow_in_dashboard) != 0);
    }
    final int _cursorIndexOfWeight = _cursor.getColumnIndex("weight");
    if (_cursorIndexOfWeight != -1) {
      _entity.setWeight(_cursor.getInt(_cursorIndexOfWeight));
    }
    final int _cursorIndexOfPosterUrl = _cursor.getColumnIndex("posterUrl");
    if (_cursorIndexOfPosterUrl != -1) {
      _entity.setPosterUrl(_cursor.getString(_cursorIndexOfPosterUrl));
    }
    final int _cursorIndexOfIconUrl = _cursor.getColumnIndex("iconUrl");
    if (_cursorIndexOfIconUrl != -1) {
      _entity.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
    }
    return _entity;
  }
}
