/*
 * Stores and reads RecentlyWatched entities in the recently_watched table of a RoomDatabase, as an
 * implementation of RecentlyWatchedDao. The constructor builds the insert, delete and update
 * adapters and two shared delete statements once, and each write method then runs one of them
 * inside its own transaction. Each read method runs a SELECT, looks up every column index by name,
 * and passes the values to the 18-argument RecentlyWatched constructor, closing the cursor in a
 * finally block. The insert, update and read paths all use the same fixed order of 18 columns, so
 * adding or reordering a field means changing every path together. The two bulk deletes split rows
 * by added_offline: deleteAll removes only rows where it is 0, and removeLocallyAddedItems removes
 * only rows where it is 1.
 */
package tv.melnolia.common.data.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tv.melnolia.common.model.entity.RecentlyWatched;

/**
 * Every query and statement below runs against the single database passed to the constructor, and
 * no state is kept between calls except the reusable statements.
 */
@SuppressWarnings("unchecked")
public final class RecentlyWatchedDao_Impl implements RecentlyWatchedDao {
  /**
   * Provides the transactions, the compiled statements and the cursors for every method, so all
   * work here shares that database's locking and thread rules.
   */
  private final RoomDatabase __db;

  /**
   * Builds and binds the INSERT OR REPLACE statement for single and list inserts.
   */
  private final EntityInsertionAdapter<RecentlyWatched> __insertionAdapterOfRecentlyWatched;

  /**
   * Deletes one row, matched by the entity's id alone; the other fields of the passed object are
   * ignored.
   */
  private final EntityDeletionOrUpdateAdapter<RecentlyWatched> __deletionAdapterOfRecentlyWatched;

  /**
   * Binds all 18 columns plus the id again for the WHERE clause, which gives 19 parameters in
   * total.
   */
  private final EntityDeletionOrUpdateAdapter<RecentlyWatched> __updateAdapterOfRecentlyWatched;

  /**
   * A shared statement is compiled once and reused, so acquire and release must be paired on every
   * path, as deleteAll does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Has one parameter, the cutoff for last_updated, which must be bound after each acquire because
   * a reused statement may still carry the previous value.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveLocallyAddedItems;

  public RecentlyWatchedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentlyWatched = new EntityInsertionAdapter<RecentlyWatched>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes on a unique constraint is removed and this row is
        // written in its place, so insert doubles as an upsert and never fails on that conflict.
        return "INSERT OR REPLACE INTO `recently_watched` (`id`,`channel_id`,`broadcast_id`,`last_offset`,`last_updated`,`added_offline`,`genre`,`csfd`,`epg_id`,`length`,`broadcast_start`,`country`,`description`,`name`,`year`,`program_id`,`broadcast_end`,`thumbnailUrl300`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlyWatched value) {
        // A null id is bound as SQL NULL rather than unboxed, since unboxing a null Long would
        // throw a NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getChannel_id());
        stmt.bindLong(3, value.getBroadcast_id());
        stmt.bindLong(4, value.getLast_offset());
        stmt.bindLong(5, value.getLast_updated());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the read paths turn any
        // non-zero value back into true.
        _tmp = value.getAdded_offline() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        // The nullable string columns (genre, country, description, name, year, thumbnailUrl300)
        // each need this null check because bindString does not take null; the numeric getters are
        // bound directly.
        if (value.getGenre() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGenre());
        }
        // Parameter indexes are 1-based and must follow the column list in createQuery exactly,
        // for example csfd is the 8th column and so index 8.
        stmt.bindLong(8, value.getCsfd());
        stmt.bindLong(9, value.getEpg_id());
        stmt.bindLong(10, value.getLength());
        stmt.bindLong(11, value.getBroadcast_start());
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        if (value.getYear() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getYear());
        }
        stmt.bindLong(16, value.getProgram_id());
        stmt.bindLong(17, value.getBroadcast_end());
        if (value.getThumbnailUrl300() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getThumbnailUrl300());
        }
      }
    };
    this.__deletionAdapterOfRecentlyWatched = new EntityDeletionOrUpdateAdapter<RecentlyWatched>(__db) {
      @Override
      public String createQuery() {
        // With a null id, the WHERE clause becomes `id = NULL`, which SQL never counts as true, so
        // no row is deleted.
        return "DELETE FROM `recently_watched` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlyWatched value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfRecentlyWatched = new EntityDeletionOrUpdateAdapter<RecentlyWatched>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement and undo its change, unlike the
        // REPLACE used for inserts.
        return "UPDATE OR ABORT `recently_watched` SET `id` = ?,`channel_id` = ?,`broadcast_id` = ?,`last_offset` = ?,`last_updated` = ?,`added_offline` = ?,`genre` = ?,`csfd` = ?,`epg_id` = ?,`length` = ?,`broadcast_start` = ?,`country` = ?,`description` = ?,`name` = ?,`year` = ?,`program_id` = ?,`broadcast_end` = ?,`thumbnailUrl300` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentlyWatched value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getChannel_id());
        stmt.bindLong(3, value.getBroadcast_id());
        stmt.bindLong(4, value.getLast_offset());
        stmt.bindLong(5, value.getLast_updated());
        final int _tmp;
        _tmp = value.getAdded_offline() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getGenre() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getGenre());
        }
        stmt.bindLong(8, value.getCsfd());
        stmt.bindLong(9, value.getEpg_id());
        stmt.bindLong(10, value.getLength());
        stmt.bindLong(11, value.getBroadcast_start());
        if (value.getCountry() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCountry());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getName());
        }
        if (value.getYear() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getYear());
        }
        stmt.bindLong(16, value.getProgram_id());
        stmt.bindLong(17, value.getBroadcast_end());
        if (value.getThumbnailUrl300() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getThumbnailUrl300());
        }
        // Parameter 19 fills the WHERE clause from the same getId() as parameter 1, so the id
        // column is set to its existing value and cannot change through update; a null id matches
        // no row and the update returns 0.
        if (value.getId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with added_offline = 0 match, so rows flagged as added offline survive
        // deleteAll.
        final String _query = "delete from recently_watched where added_offline = 0";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveLocallyAddedItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The comparison is strict: with lastUpdate 1000, an offline row with last_updated 999 is
        // deleted, while rows at 1000 or later and all rows with added_offline = 0 are kept.
        final String _query = "delete from recently_watched where added_offline = 1 AND last_updated < ? ";
        return _query;
      }
    };
  }

  @Override
  public long insert(final RecentlyWatched item) {
    // The synchronous methods call this check before doing blocking database work, so the call
    // fails if it is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that the insert statement reports for the new row.
      long _result = __insertionAdapterOfRecentlyWatched.insertAndReturnId(item);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insert(final List<? extends RecentlyWatched> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so either every item is stored or, if any
      // insert throws, none are; the returned ids follow the order of the input items.
      List<Long> _result = __insertionAdapterOfRecentlyWatched.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final RecentlyWatched item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this one item and its row count is dropped, so the caller
      // cannot tell whether a row matched.
      __deletionAdapterOfRecentlyWatched.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final RecentlyWatched item) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // The count is the number of rows the UPDATE changed, which is 0 when no row has the item's
      // id.
      _total +=__updateAdapterOfRecentlyWatched.handle(item);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final List<? extends RecentlyWatched> items) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handleMultiple runs the update once per item and adds up the changed rows, so items [id 1,
      // id 2, id 99] with only the first two present give 2.
      _total +=__updateAdapterOfRecentlyWatched.handleMultiple(items);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only after it ends, so
    // no other caller can reuse it while this delete is running.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of removed rows, but this method ignores that
      // number and returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void removeLocallyAddedItems(final long lastUpdate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveLocallyAddedItems.acquire();
    int _argIndex = 1;
    // The cutoff is bound before the transaction begins; acquire may hand back the same statement
    // used by an earlier call, so this bind replaces any old value.
    _stmt.bindLong(_argIndex, lastUpdate);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // The order here matters: the transaction ends first and the statement is released second,
      // and both run even if the delete throws.
      __db.endTransaction();
      __preparedStmtOfRemoveLocallyAddedItems.release(_stmt);
    }
  }

  @Override
  public List<RecentlyWatched> fetchAll() {
    // Rows come newest first by last_updated, so values 300, 200 and 100 are returned in that
    // order; rows with the same value have no set order.
    final String _sql = "select * from recently_watched order by `last_updated` desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread without copying the cursor and with no cancellation
    // signal, so the caller must keep it off the main thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by column name once before the loop; a missing column throws an
      // IllegalArgumentException here rather than inside the loop.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
      final int _cursorIndexOfLastOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "last_offset");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfAddedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "added_offline");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfCsfd = CursorUtil.getColumnIndexOrThrow(_cursor, "csfd");
      final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfBroadcastStart = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_start");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfBroadcastEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_end");
      final int _cursorIndexOfThumbnailUrl300 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl300");
      // The capacity is taken from getCount, so the list does not need to grow; an empty table
      // gives an empty list and never null.
      final List<RecentlyWatched> _result = new ArrayList<RecentlyWatched>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecentlyWatched _item;
        final Long _tmpId;
        // id is the only numeric column read as a nullable Long, so a NULL in the database stays
        // null instead of becoming a number.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpChannel_id;
        _tmpChannel_id = _cursor.getLong(_cursorIndexOfChannelId);
        final long _tmpBroadcast_id;
        _tmpBroadcast_id = _cursor.getLong(_cursorIndexOfBroadcastId);
        final long _tmpLast_offset;
        _tmpLast_offset = _cursor.getLong(_cursorIndexOfLastOffset);
        final long _tmpLast_updated;
        _tmpLast_updated = _cursor.getLong(_cursorIndexOfLastUpdated);
        final boolean _tmpAdded_offline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAddedOffline);
        // Any non-zero stored value reads as true, for example 1 or 2, and only 0 reads as false.
        _tmpAdded_offline = _tmp != 0;
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        final int _tmpCsfd;
        _tmpCsfd = _cursor.getInt(_cursorIndexOfCsfd);
        final long _tmpEpg_id;
        _tmpEpg_id = _cursor.getLong(_cursorIndexOfEpgId);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        final long _tmpBroadcast_start;
        _tmpBroadcast_start = _cursor.getLong(_cursorIndexOfBroadcastStart);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        final long _tmpProgram_id;
        _tmpProgram_id = _cursor.getLong(_cursorIndexOfProgramId);
        final long _tmpBroadcast_end;
        _tmpBroadcast_end = _cursor.getLong(_cursorIndexOfBroadcastEnd);
        final String _tmpThumbnailUrl300;
        _tmpThumbnailUrl300 = _cursor.getString(_cursorIndexOfThumbnailUrl300);
        // The argument order must match the RecentlyWatched constructor exactly; because several
        // neighbouring arguments share the type long or String, a swap would still compile.
        _item = new RecentlyWatched(_tmpId,_tmpChannel_id,_tmpBroadcast_id,_tmpLast_offset,_tmpLast_updated,_tmpAdded_offline,_tmpGenre,_tmpCsfd,_tmpEpg_id,_tmpLength,_tmpBroadcast_start,_tmpCountry,_tmpDescription,_tmpName,_tmpYear,_tmpProgram_id,_tmpBroadcast_end,_tmpThumbnailUrl300);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query is released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Maybe<List<RecentlyWatched>> getAll() {
    final String _sql = "select * from recently_watched order by `last_updated` desc";
    // The statement is acquired now but used only when the Maybe is subscribed, and each
    // subscription runs the query again with fresh data.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<RecentlyWatched>>() {
      @Override
      public List<RecentlyWatched> call() throws Exception {
        // Inside the callable there is no assertNotSuspendingTransaction check; the query runs on
        // whatever thread the subscriber's scheduler supplies.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfLastOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "last_offset");
          final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
          final int _cursorIndexOfAddedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "added_offline");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfCsfd = CursorUtil.getColumnIndexOrThrow(_cursor, "csfd");
          final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
          final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
          final int _cursorIndexOfBroadcastStart = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_start");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
          final int _cursorIndexOfBroadcastEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_end");
          final int _cursorIndexOfThumbnailUrl300 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl300");
          // The list is never null, so the Maybe completes with success even when the table is
          // empty, holding an empty list, or fails with an error.
          final List<RecentlyWatched> _result = new ArrayList<RecentlyWatched>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentlyWatched _item;
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final long _tmpChannel_id;
            _tmpChannel_id = _cursor.getLong(_cursorIndexOfChannelId);
            final long _tmpBroadcast_id;
            _tmpBroadcast_id = _cursor.getLong(_cursorIndexOfBroadcastId);
            final long _tmpLast_offset;
            _tmpLast_offset = _cursor.getLong(_cursorIndexOfLastOffset);
            final long _tmpLast_updated;
            _tmpLast_updated = _cursor.getLong(_cursorIndexOfLastUpdated);
            final boolean _tmpAdded_offline;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAddedOffline);
            _tmpAdded_offline = _tmp != 0;
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            final int _tmpCsfd;
            _tmpCsfd = _cursor.getInt(_cursorIndexOfCsfd);
            final long _tmpEpg_id;
            _tmpEpg_id = _cursor.getLong(_cursorIndexOfEpgId);
            final int _tmpLength;
            _tmpLength = _cursor.getInt(_cursorIndexOfLength);
            final long _tmpBroadcast_start;
            _tmpBroadcast_start = _cursor.getLong(_cursorIndexOfBroadcastStart);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            final String _tmpDescription;
            _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpYear;
            _tmpYear = _cursor.getString(_cursorIndexOfYear);
            final long _tmpProgram_id;
            _tmpProgram_id = _cursor.getLong(_cursorIndexOfProgramId);
            final long _tmpBroadcast_end;
            _tmpBroadcast_end = _cursor.getLong(_cursorIndexOfBroadcastEnd);
            final String _tmpThumbnailUrl300;
            _tmpThumbnailUrl300 = _cursor.getString(_cursorIndexOfThumbnailUrl300);
            _item = new RecentlyWatched(_tmpId,_tmpChannel_id,_tmpBroadcast_id,_tmpLast_offset,_tmpLast_updated,_tmpAdded_offline,_tmpGenre,_tmpCsfd,_tmpEpg_id,_tmpLength,_tmpBroadcast_start,_tmpCountry,_tmpDescription,_tmpName,_tmpYear,_tmpProgram_id,_tmpBroadcast_end,_tmpThumbnailUrl300);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay usable for later
          // subscriptions, so it is not released in this block.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement goes back only when the callable is finalized by the garbage
        // collector, which ties its return to the lifetime of the Maybe.
        _statement.release();
      }
    });
  }

  @Override
  public RecentlyWatched getRecentlyWatchedByBroadcastId(final long broadcastId) {
    // The query has no ORDER BY or LIMIT; if several rows share the broadcast_id, only the first
    // row the cursor returns is used.
    final String _sql = "SELECT * FROM recently_watched WHERE broadcast_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single parameter is bound before the query runs; because RoomSQLiteQuery objects are
    // pooled, binding it every time keeps an earlier value from being used.
    _statement.bindLong(_argIndex, broadcastId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
      final int _cursorIndexOfLastOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "last_offset");
      final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated");
      final int _cursorIndexOfAddedOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "added_offline");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfCsfd = CursorUtil.getColumnIndexOrThrow(_cursor, "csfd");
      final int _cursorIndexOfEpgId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_id");
      final int _cursorIndexOfLength = CursorUtil.getColumnIndexOrThrow(_cursor, "length");
      final int _cursorIndexOfBroadcastStart = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_start");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfProgramId = CursorUtil.getColumnIndexOrThrow(_cursor, "program_id");
      final int _cursorIndexOfBroadcastEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_end");
      final int _cursorIndexOfThumbnailUrl300 = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl300");
      final RecentlyWatched _result;
      // moveToFirst is false when no row matches, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final long _tmpChannel_id;
        _tmpChannel_id = _cursor.getLong(_cursorIndexOfChannelId);
        final long _tmpBroadcast_id;
        _tmpBroadcast_id = _cursor.getLong(_cursorIndexOfBroadcastId);
        final long _tmpLast_offset;
        _tmpLast_offset = _cursor.getLong(_cursorIndexOfLastOffset);
        final long _tmpLast_updated;
        _tmpLast_updated = _cursor.getLong(_cursorIndexOfLastUpdated);
        final boolean _tmpAdded_offline;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAddedOffline);
        _tmpAdded_offline = _tmp != 0;
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        final int _tmpCsfd;
        _tmpCsfd = _cursor.getInt(_cursorIndexOfCsfd);
        final long _tmpEpg_id;
        _tmpEpg_id = _cursor.getLong(_cursorIndexOfEpgId);
        final int _tmpLength;
        _tmpLength = _cursor.getInt(_cursorIndexOfLength);
        final long _tmpBroadcast_start;
        _tmpBroadcast_start = _cursor.getLong(_cursorIndexOfBroadcastStart);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        final long _tmpProgram_id;
        _tmpProgram_id = _cursor.getLong(_cursorIndexOfProgramId);
        final long _tmpBroadcast_end;
        _tmpBroadcast_end = _cursor.getLong(_cursorIndexOfBroadcastEnd);
        final String _tmpThumbnailUrl300;
        _tmpThumbnailUrl300 = _cursor.getString(_cursorIndexOfThumbnailUrl300);
        _result = new RecentlyWatched(_tmpId,_tmpChannel_id,_tmpBroadcast_id,_tmpLast_offset,_tmpLast_updated,_tmpAdded_offline,_tmpGenre,_tmpCsfd,_tmpEpg_id,_tmpLength,_tmpBroadcast_start,_tmpCountry,_tmpDescription,_tmpName,_tmpYear,_tmpProgram_id,_tmpBroadcast_end,_tmpThumbnailUrl300);
      } else {
        // Callers must expect null when no row has this broadcast_id, because the method does not
        // throw in that case.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
