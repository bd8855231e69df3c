/*
 * Runs the country table's operations against a RoomDatabase and turns each row into a Country
 * through one shared row converter. The constructor prepares the replacing insert and the delete
 * once, and each writing call borrows one of them inside its own transaction, which commits only
 * when marked successful. Reads take a pooled query, bind it, walk the cursor and release both.
 * Every method blocks its caller except getCountryById, whose query waits until the returned Maybe
 * is subscribed.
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

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tv.melnolia.common.model.entity.Country;

@SuppressWarnings("unchecked")
public final class CountryDao_Impl implements CountryDao {
  private final RoomDatabase __db;

  /**
   * On a key or unique clash, INSERT OR REPLACE removes the old row and writes the new one, so
   * re-inserting a fetched batch refreshes existing countries.
   */
  private final EntityInsertionAdapter<Country> __insertionAdapterOfCountry;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CountryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCountry = new EntityInsertionAdapter<Country>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `country` (`id`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Country value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM country";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final List<? extends Country> countries) {
    __db.assertNotSuspendingTransaction();
    // The whole batch shares one transaction: if any row throws, endTransaction runs without the
    // success mark and every row of the batch is rolled back.
    __db.beginTransaction();
    try {
      // One row id per input country, in input order.
      List<Long> _result = __insertionAdapterOfCountry.insertAndReturnIdsList(countries);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is borrowed before the transaction and released in finally, after
    // endTransaction, so the next caller can reuse it.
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
  public int getCountryCount() {
    final String _sql = "SELECT COUNT(*) FROM country";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
  public Maybe<Country> getCountryById(final long id) {
    final String _sql = "SELECT * FROM country WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    // The id is bound now, but the query runs on each subscription; a null result completes the
    // Maybe empty instead of emitting.
    return Maybe.fromCallable(new Callable<Country>() {
      @Override
      public Country call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Country _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Country(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement stays with the callable so that every subscription can rerun it; it
      // returns to the pool only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<Country> getCountriesByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM country WHERE id IN (");
    final int _inputSize = ids.size();
    // One placeholder per id: ids [3, 7, 9] give IN (?,?,?), bound to 3, 7 and 9 at indexes 1 to
    // 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _inputSize);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null element binds NULL, which no id matches inside IN, so it adds nothing; duplicate
      // ids still return each matching row once.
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
      // There is no ORDER BY, so rows come in SQLite's order rather than the order of ids, and an
      // id with no row is simply absent.
      final List<Country> _result = new ArrayList<Country>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Country(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  private Country __entityCursorConverter_Country(Cursor _cursor) {
    final Country _entity = new Country();
    // getColumnIndex gives -1 for an absent column, and that field then keeps the value the
    // constructor gave it.
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(_cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    if (_cursorIndexOfName != -1) {
      _entity.setName(_cursor.getString(_cursorIndexOfName));
    }
    return _entity;
  }
}
