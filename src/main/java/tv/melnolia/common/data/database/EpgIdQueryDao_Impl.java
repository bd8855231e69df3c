/*
 * Runs the epg_id_query table's operations against a RoomDatabase, mapping each EpgIdQuery to four
 * columns and back. The constructor builds a replacing insert and a delete statement, which the
 * writing calls borrow inside their own transaction. The two listing methods share one SQL text
 * and one row converter and differ only in timing: getEpgIds queries at once and frees its pooled
 * statement, while getEpgIdsAsync binds now and queries when the Maybe is subscribed.
 */
package tv.melnolia.common.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tv.melnolia.common.model.entity.EpgIdQuery;

@SuppressWarnings("unchecked")
public final class EpgIdQueryDao_Impl implements EpgIdQueryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EpgIdQuery> __insertionAdapterOfEpgIdQuery;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EpgIdQueryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEpgIdQuery = new EntityInsertionAdapter<EpgIdQuery>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `epg_id_query` (`id`,`catchup`,`epg_ids`,`is_unlocked`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EpgIdQuery value) {
        // A null id binds NULL; the other three columns are always bound, with catchup as an
        // integer.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getCatchup());
        if (value.getEpg_ids() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEpg_ids());
        }
        // The flag is stored as 1 or 0, the form the listing filter compares against.
        stmt.bindLong(4, value.is_unlocked() ? 1 : 0);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM epg_id_query";
        return _query;
      }
    };
  }

  @Override
  public long insert(final EpgIdQuery query) {
    __db.assertNotSuspendingTransaction();
    // Even a single insert runs in a transaction, so a failed bind or insert leaves the table
    // unchanged.
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfEpgIdQuery.insertAndReturnId(query);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The prepared delete is shared between calls, so it is released in finally even when the
    // delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM epg_id_query";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // COUNT(*) gives a single row, so the else branch returning 0 serves only an empty cursor.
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
  public List<EpgIdQuery> getEpgIds(final boolean isUnlocked) {
    final String _sql = "SELECT * FROM epg_id_query WHERE is_unlocked = 0 OR ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The boolean becomes 1 or 0. With 0, the WHERE reads is_unlocked = 0 OR 0 and keeps only
    // unflagged rows. With 1, it is always true and returns every row.
    _statement.bindLong(1, isUnlocked ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<EpgIdQuery> _result = new ArrayList<EpgIdQuery>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_EpgIdQuery(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<EpgIdQuery>> getEpgIdsAsync(final boolean isUnlocked) {
    final String _sql = "SELECT * FROM epg_id_query WHERE is_unlocked = 0 OR ? ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, isUnlocked ? 1 : 0);
    // Each subscription runs the query afresh. An empty result emits an empty list rather than
    // completing the Maybe empty, because the list returned is never null.
    return Maybe.fromCallable(new Callable<List<EpgIdQuery>>() {
      @Override
      public List<EpgIdQuery> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<EpgIdQuery> _result = new ArrayList<EpgIdQuery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_EpgIdQuery(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when the callable is garbage-collected, since
      // later subscriptions reuse its binding.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
  private EpgIdQuery __entityCursorConverter_EpgIdQuery(Cursor _cursor) {
    final EpgIdQuery _entity = new EpgIdQuery();
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    // Besides an absent column, a NULL id is skipped too, so the entity keeps whatever id its
    // constructor set.
    if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) {
      _entity.setId(_cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfCatchup = _cursor.getColumnIndex("catchup");
    if (_cursorIndexOfCatchup != -1) {
      _entity.setCatchup(_cursor.getInt(_cursorIndexOfCatchup));
    }
    final int _cursorIndexOfEpg_ids = _cursor.getColumnIndex("epg_ids");
    if (_cursorIndexOfEpg_ids != -1) {
      _entity.setEpg_ids(_cursor.getString(_cursorIndexOfEpg_ids));
    }
    final int _cursorIndexOfIs_unlocked = _cursor.getColumnIndex("is_unlocked");
    if (_cursorIndexOfIs_unlocked != -1) {
      // Any nonzero stored value reads as true, matching the 1 that bind writes for a set flag.
      _entity.set_unlocked(_cursor.getInt(_cursorIndexOfIs_unlocked) != 0);
    }
    return _entity;
  }
}
