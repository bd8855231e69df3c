/*
 * Implements the groupCh operations on a RoomDatabase by binding GroupCh fields to SQLite
 * statements and mapping cursor rows back to GroupCh objects. Writes go through an insertion
 * adapter and a shared delete statement, each wrapped in its own transaction. Reads acquire a
 * pooled RoomSQLiteQuery, run it through DBUtil.query and convert each row with the private
 * converter. getCount runs on the caller's thread, while getAll defers its query until the
 * returned Maybe is subscribed.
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

import tv.melnolia.common.model.entity.GroupCh;

@SuppressWarnings("unchecked")
public final class GroupChDao_Impl implements GroupChDao {
  /**
   * Every statement and transaction in this class runs against this database, which the adapter
   * and the delete statement also share.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupCh> __insertionAdapterOfGroupCh;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public GroupChDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Upsert adapter: bind indices 1 to 3 must stay aligned with the column order listed in its
    // INSERT OR REPLACE text.
    this.__insertionAdapterOfGroupCh = new EntityInsertionAdapter<GroupCh>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `groupCh` (`id`,`name`,`system`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupCh value) {
        // A null id is written as SQL NULL rather than a number; the converter mirrors this by
        // leaving the id unset when the column is NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // The boolean is stored as an integer: true becomes 1 and false becomes 0, and the
        // converter reads any non-zero value back as true.
        stmt.bindLong(3, value.getSystem() ? 1 : 0);
      }
    };
    // This single DELETE statement is reused, so each acquire must be paired with a release before
    // it can be handed out again.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groupCh";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final List<? extends GroupCh> groups) {
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted inside one transaction; if a bind or insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls every row back.
    __db.beginTransaction();
    try {
      // Returns one row id per input entity, in input order.
      List<Long> _result = __insertionAdapterOfGroupCh.insertAndReturnIdsList(groups);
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
      // The release sits in finally, so the statement returns for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int getCount() {
    final String _sql = "SELECT COUNT(*) FROM groupCh";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields exactly one row, so the else branch returning 0 only guards against an
      // empty cursor.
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
  public Maybe<List<GroupCh>> getAll() {
    final String _sql = "SELECT * FROM groupCh ORDER BY id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Nothing is queried until subscription; the list is never null, so the Maybe emits a list,
    // possibly empty, rather than completing without a value.
    return Maybe.fromCallable(new Callable<List<GroupCh>>() {
      @Override
      public List<GroupCh> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GroupCh> _result = new ArrayList<GroupCh>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_GroupCh(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The one bound query object serves every subscription and returns to Room's pool only when
      // this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
  /**
   * Builds a GroupCh from the current cursor row; a column absent from the result (index -1)
   * leaves that property at whatever the no-arg constructor set.
   */
  private GroupCh __entityCursorConverter_GroupCh(Cursor _cursor) {
    final GroupCh _entity = new GroupCh();
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    // A NULL id is skipped rather than read, so the entity keeps an unset id instead of a number
    // taken from NULL.
    if (_cursorIndexOfId != -1 && !_cursor.isNull(_cursorIndexOfId)) {
      _entity.setId(_cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    if (_cursorIndexOfName != -1) {
      _entity.setName(_cursor.getString(_cursorIndexOfName));
    }
    final int _cursorIndexOfSystem = _cursor.getColumnIndex("system");
    if (_cursorIndexOfSystem != -1) {
      _entity.setSystem(_cursor.getInt(_cursorIndexOfSystem) != 0);
    }
    return _entity;
  }
}
