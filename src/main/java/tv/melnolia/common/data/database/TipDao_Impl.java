/*
 * Stores and reads Tip rows in the tip table through the shared RoomDatabase. The constructor
 * builds an insert-or-replace adapter and a reusable delete statement once, and each DAO method
 * reuses them. Both writes run inside a transaction that is marked successful only after the
 * statement finishes, so an exception ends it without committing. The read builds a Tip from the
 * first matching row through the private cursor converter. Each of the three methods first asserts
 * that it is not called inside a suspending transaction.
 */
package tv.melnolia.common.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

import tv.melnolia.common.model.entity.Tip;

@SuppressWarnings("unchecked")
public final class TipDao_Impl implements TipDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Tip> __insertionAdapterOfTip;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTipsOlderThan;

  public TipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTip = new EntityInsertionAdapter<Tip>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert with an existing id overwrite that row instead of failing.
        // TipRepository relies on this when it re-inserts a Tip after raising its count.
        return "INSERT OR REPLACE INTO `tip` (`id`,`firstAdded`,`count`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Tip value) {
        // Bind positions 1 to 3 must follow the column order of the query above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getFirstAdded());
        stmt.bindLong(3, value.getCount());
      }
    };
    this.__preparedStmtOfDeleteTipsOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict, so a tip added exactly at the timestamp is kept. For example,
        // timestamp 1000 deletes firstAdded 999 but not 1000.
        final String _query = "DELETE FROM tip WHERE firstAdded < ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Tip tip) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the id of the inserted or replaced row, and commits only if no exception was
      // thrown.
      long _result = __insertionAdapterOfTip.insertAndReturnId(tip);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Tip getTipById(final long id) {
    final String _sql = "SELECT * FROM tip WHERE id = ?";
    // The query comes from a shared pool and has one bind slot. It is released in finally so the
    // pool can reuse it, even when reading throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Tip _result;
      // Only the first row is read. When no row matches, the method returns null rather than an
      // empty Tip.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Tip(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteTipsOlderThan(final long timestamp) {
    __db.assertNotSuspendingTransaction();
    // One compiled statement is shared across calls. Releasing it in finally lets the next call
    // acquire it again, even after a failed delete.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTipsOlderThan.acquire();
    _stmt.bindLong(1, timestamp);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTipsOlderThan.release(_stmt);
    }
  }
  /**
   * Looks up each column by name and skips any that is absent (index -1), so that field keeps the
   * value Tip() gave it instead of throwing.
   */
  private Tip __entityCursorConverter_Tip(Cursor _cursor) {
    final Tip _entity = new Tip();
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(_cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfFirstAdded = _cursor.getColumnIndex("firstAdded");
    if (_cursorIndexOfFirstAdded != -1) {
      _entity.setFirstAdded(_cursor.getLong(_cursorIndexOfFirstAdded));
    }
    final int _cursorIndexOfCount = _cursor.getColumnIndex("count");
    if (_cursorIndexOfCount != -1) {
      _entity.setCount(_cursor.getInt(_cursorIndexOfCount));
    }
    return _entity;
  }
}
