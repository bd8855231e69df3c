/*
 * Maps Recorded objects to and from rows of the recorded SQLite table through Room, covering
 * insert-or-replace, update, delete by entity or by id, wiping the table, and several lookups.
 * Each write runs in its own transaction that is marked successful only after its statement has
 * run, so an exception rolls the write back. Reads fill a fresh Recorded for each cursor row with
 * the same 24-column layout the write adapters bind, so a column change must touch the insert and
 * update bindings and every read mapping together. Some lookups run at once on the calling thread,
 * while the Maybe-based ones only prepare a pooled query and run it each time the Maybe is
 * subscribed. Most reads skip rows whose toDelete flag is 1, while fetchAll returns every row and
 * getRecordsToDelete returns only the flagged ones.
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

import tv.melnolia.common.model.entity.Recorded;

/**
 * Holds one adapter or shared statement per write operation, all built once in the constructor
 * against the same database, so each DAO call reuses the same statement objects instead of
 * creating new ones.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordedDao_Impl implements RecordedDao {
  // Database that every adapter, shared statement and query in this class runs against; it also
  // supplies the begin, mark-successful and end transaction calls that wrap each write.
  private final RoomDatabase __db;

  // Writes a whole Recorded as one row with INSERT OR REPLACE, so a row whose key collides with an
  // existing one replaces that row instead of making the insert fail.
  private final EntityInsertionAdapter<Recorded> __insertionAdapterOfRecorded;

  // Deletes the row whose id equals the entity's id; every other field of the entity is ignored by
  // this adapter.
  private final EntityDeletionOrUpdateAdapter<Recorded> __deletionAdapterOfRecorded;

  // Rewrites every column of the row whose id matches the entity's id; OR ABORT makes a constraint
  // violation abort the statement and surface as an exception rather than be skipped silently.
  private final EntityDeletionOrUpdateAdapter<Recorded> __updateAdapterOfRecorded;

  // Reused by deleteAll; its SQL has no placeholders, so nothing has to be bound before it runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reused by deleteRecordById; its single placeholder holds the id and has to be bound after
  // every acquire, before the statement runs.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecordById;

  // Only builds the adapters and shared statements; no SQL runs here, and each one holds its query
  // text until a DAO method first uses it.
  public RecordedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecorded = new EntityInsertionAdapter<Recorded>(__db) {
      @Override
      public String createQuery() {
        // Lists 24 columns and 24 placeholders; bind below must fill positions 1 to 24 in exactly
        // this column order, so adding, removing or moving a column means changing both this list
        // and every bind index after it.
        return "INSERT OR REPLACE INTO `recorded` (`id`,`id_channel`,`id_epg`,`id_broadcast`,`id_program`,`id_serie`,`id_episode`,`name`,`start`,`end`,`poster_address`,`short_description`,`locked`,`playable`,`date_expired`,`date_created`,`date_updated`,`toDelete`,`csfdRating`,`genre`,`year`,`country`,`detailAdded`,`recentlyWatchedId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recorded value) {
        // A null id is bound as SQL NULL rather than skipped, which keeps position 1 aligned with
        // the id column and every later index in place.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // The channel, EPG and broadcast ids are bound with bindLong and no null check, so these
        // three columns are never written as NULL by this adapter.
        stmt.bindLong(2, value.getId_channel());
        stmt.bindLong(3, value.getId_epg());
        stmt.bindLong(4, value.getId_broadcast());
        // The program, series and episode ids are optional; a null is written as SQL NULL so that
        // an absent id stays distinguishable from an id of 0 when read back.
        if (value.getId_program() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId_program());
        }
        if (value.getId_serie() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId_serie());
        }
        if (value.getId_episode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId_episode());
        }
        // name is nullable text; it is written as NULL when missing and read back with getString
        // by the lookups.
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        // start and end are bound as plain longs without a null check, and every read mapping
        // feeds them straight back through getLong.
        stmt.bindLong(9, value.getStart());
        stmt.bindLong(10, value.getEnd());
        // The poster address and short description are nullable text and follow the same
        // null-to-NULL rule as name.
        if (value.getPoster_address() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPoster_address());
        }
        if (value.getShort_description() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShort_description());
        }
        // locked is stored as an integer, 1 for true and 0 for false; the read side turns any
        // non-zero value back into true.
        final int _tmp;
        _tmp = value.getLocked() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // playable keeps three states in one nullable column: null goes in as NULL, true as 1 and
        // false as 0, so a missing value is never confused with false.
        final Integer _tmp_1;
        if (value.getPlayable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPlayable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        // The expired, created and updated dates are nullable longs written as they are; no unit
        // or time zone conversion happens in this class.
        if (value.getDate_expired() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDate_expired());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDate_created());
        }
        if (value.getDate_updated() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDate_updated());
        }
        // toDelete is written only as 1 or 0 here, so the toDelete = 0 and toDelete = 1 filters in
        // the read queries between them cover every row written through this adapter.
        final int _tmp_2;
        _tmp_2 = value.getToDelete() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        // csfdRating is nullable and stored as an integer; a null rating goes in as NULL and is
        // read back as a null Integer.
        if (value.getCsfdRating() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCsfdRating());
        }
        // genre, year and country are all stored as text, so year is kept exactly as the string
        // the entity holds rather than parsed as a number.
        if (value.getGenre() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGenre());
        }
        if (value.getYear() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getYear());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCountry());
        }
        // detailAdded uses the same 1 or 0 encoding as locked and toDelete.
        final int _tmp_3;
        _tmp_3 = value.getDetailAdded() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        // The last placeholder, 24, takes recentlyWatchedId; like the other optional ids it is
        // written as NULL when absent.
        if (value.getRecentlyWatchedId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getRecentlyWatchedId());
        }
      }
    };
    // Binds only the id, so the delete matches on id alone; with a null id the statement becomes
    // id = NULL, which SQL never treats as true, so nothing is deleted and no error is raised.
    this.__deletionAdapterOfRecorded = new EntityDeletionOrUpdateAdapter<Recorded>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `recorded` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recorded value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Binds the same 24 values as the insert adapter and then the id again at position 25 for the
    // WHERE clause, so the row is located by the entity's current id and its id column is
    // rewritten to that same value.
    this.__updateAdapterOfRecorded = new EntityDeletionOrUpdateAdapter<Recorded>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `recorded` SET `id` = ?,`id_channel` = ?,`id_epg` = ?,`id_broadcast` = ?,`id_program` = ?,`id_serie` = ?,`id_episode` = ?,`name` = ?,`start` = ?,`end` = ?,`poster_address` = ?,`short_description` = ?,`locked` = ?,`playable` = ?,`date_expired` = ?,`date_created` = ?,`date_updated` = ?,`toDelete` = ?,`csfdRating` = ?,`genre` = ?,`year` = ?,`country` = ?,`detailAdded` = ?,`recentlyWatchedId` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Recorded value) {
        // Positions 1 to 24 mirror the insert binding one for one; a column change made in one
        // adapter but not the other would shift every value after it into the wrong column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // As in the insert adapter, these three ids and the start and end times are never bound as
        // NULL.
        stmt.bindLong(2, value.getId_channel());
        stmt.bindLong(3, value.getId_epg());
        stmt.bindLong(4, value.getId_broadcast());
        if (value.getId_program() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId_program());
        }
        if (value.getId_serie() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId_serie());
        }
        if (value.getId_episode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId_episode());
        }
        if (value.getName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getName());
        }
        stmt.bindLong(9, value.getStart());
        stmt.bindLong(10, value.getEnd());
        if (value.getPoster_address() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPoster_address());
        }
        if (value.getShort_description() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShort_description());
        }
        // The same 1 or 0 encoding as on insert keeps updated rows readable by the same mapping
        // and filters.
        final int _tmp;
        _tmp = value.getLocked() ? 1 : 0;
        stmt.bindLong(13, _tmp);
        // playable stays three-state on update too, so updating an entity whose playable is null
        // clears the stored value to NULL rather than setting it to false.
        final Integer _tmp_1;
        if (value.getPlayable() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPlayable() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getDate_expired() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getDate_expired());
        }
        if (value.getDate_created() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getDate_created());
        }
        if (value.getDate_updated() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, value.getDate_updated());
        }
        // Updating an entity with toDelete set to true stores 1, which moves the row out of the
        // toDelete = 0 lookups and into getRecordsToDelete.
        final int _tmp_2;
        _tmp_2 = value.getToDelete() ? 1 : 0;
        stmt.bindLong(18, _tmp_2);
        if (value.getCsfdRating() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, value.getCsfdRating());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getGenre());
        }
        if (value.getYear() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getYear());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCountry());
        }
        // detailAdded is rewritten on every update like every other column, so the entity passed
        // in must carry the value that should end up in the row.
        final int _tmp_3;
        _tmp_3 = value.getDetailAdded() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        if (value.getRecentlyWatchedId() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getRecentlyWatchedId());
        }
        // Position 25 feeds WHERE id = ?. With a null id the comparison is never true, so the
        // update touches no rows and handle reports 0.
        if (value.getId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getId());
        }
      }
    };
    // Clears the whole table, including rows flagged by toDelete, with no WHERE clause.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from recorded";
        return _query;
      }
    };
    // Deletes by id without needing the entity; the placeholder is bound by deleteRecordById on
    // each call.
    this.__preparedStmtOfDeleteRecordById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from recorded WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns the row id SQLite reports for the inserted or replacing row. The transaction commits
  // only if setTransactionSuccessful is reached; if insertAndReturnId throws, endTransaction in
  // finally rolls the insert back.
  @Override
  public long insert(final Recorded entity) {
    // Fails fast when the caller is inside a suspending transaction, before this method opens a
    // transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRecorded.insertAndReturnId(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts the whole list in one transaction, so either every entity is written or, on an
  // exception, none is; the returned ids follow the order of the input list, and an empty list
  // gives an empty id list.
  @Override
  public List<Long> insert(final List<? extends Recorded> entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfRecorded.insertAndReturnIdsList(entities);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns nothing, so a caller cannot tell whether a row matched; an entity whose id is unknown
  // or null deletes nothing without error.
  @Override
  public void delete(final Recorded entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecorded.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows whose id matched the entity's id, for example 0 when that id is not
  // in the table or is null.
  @Override
  public int update(final Recorded entity) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs before the return, and endTransaction in finally then commits
    // before the caller receives the count.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfRecorded.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Updates all entities in one transaction and returns the sum of rows changed; for example three
  // entities of which one has an unknown id give 2, and an empty list gives 0.
  @Override
  public int update(final List<? extends Recorded> entities) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfRecorded.handleMultiple(entities);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // The shared statement is acquired before the transaction opens and released after it ends, in
  // finally, so it goes back for reuse even when the delete throws.
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row, flagged or not; the affected-row count from executeUpdateDelete is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // The id has to be bound on every call because the statement object is shared between calls;
  // binding happens before beginTransaction, so no transaction is open while the statement is
  // prepared.
  @Override
  public void deleteRecordById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecordById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // Deletes the row with this id whether or not it is flagged by toDelete; an id that is not
      // in the table deletes nothing and raises no error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecordById.release(_stmt);
    }
  }

  // Runs immediately on the calling thread and returns every row, including those flagged by
  // toDelete, in no stated order, since the SQL has no ORDER BY. The pooled query is released in
  // finally together with the cursor, because it serves only this one call.
  @Override
  public List<Recorded> fetchAll() {
    final String _sql = "SELECT * FROM recorded";
    // acquire takes the SQL and its number of placeholders, here 0; the query object comes from a
    // pool and must be released once the cursor is done with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is opened before the try block, so if opening it throws there is no cursor to
    // close.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; if any of the 24 columns is
      // missing from the result, getColumnIndexOrThrow throws before a single row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "id_channel");
      final int _cursorIndexOfId_epg = CursorUtil.getColumnIndexOrThrow(_cursor, "id_epg");
      final int _cursorIndexOfId_broadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "id_broadcast");
      final int _cursorIndexOfId_program = CursorUtil.getColumnIndexOrThrow(_cursor, "id_program");
      final int _cursorIndexOfId_serie = CursorUtil.getColumnIndexOrThrow(_cursor, "id_serie");
      final int _cursorIndexOfId_episode = CursorUtil.getColumnIndexOrThrow(_cursor, "id_episode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfPosterAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_address");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
      final int _cursorIndexOfDateExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "date_expired");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "toDelete");
      final int _cursorIndexOfCsfdRating = CursorUtil.getColumnIndexOrThrow(_cursor, "csfdRating");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfDetailAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAdded");
      final int _cursorIndexOfRecentlyWatchedId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyWatchedId");
      // Presized to the row count; with no rows the loop never runs and an empty list, not null,
      // is returned.
      final List<Recorded> _result = new ArrayList<Recorded>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Recorded _item;
        _item = new Recorded();
        final Long _tmpId;
        // id is tested with isNull first because getLong returns a primitive and cannot report
        // NULL; the nullable Long keeps that difference.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        // The channel, EPG and broadcast ids are read without an isNull check, matching the write
        // side, where they are never bound as NULL.
        final long _tmpId_channel;
        _tmpId_channel = _cursor.getLong(_cursorIndexOfId_channel);
        _item.setId_channel(_tmpId_channel);
        final long _tmpId_epg;
        _tmpId_epg = _cursor.getLong(_cursorIndexOfId_epg);
        _item.setId_epg(_tmpId_epg);
        final long _tmpId_broadcast;
        _tmpId_broadcast = _cursor.getLong(_cursorIndexOfId_broadcast);
        _item.setId_broadcast(_tmpId_broadcast);
        final Long _tmpId_program;
        if (_cursor.isNull(_cursorIndexOfId_program)) {
          _tmpId_program = null;
        } else {
          _tmpId_program = _cursor.getLong(_cursorIndexOfId_program);
        }
        _item.setId_program(_tmpId_program);
        final Long _tmpId_serie;
        if (_cursor.isNull(_cursorIndexOfId_serie)) {
          _tmpId_serie = null;
        } else {
          _tmpId_serie = _cursor.getLong(_cursorIndexOfId_serie);
        }
        _item.setId_serie(_tmpId_serie);
        final Long _tmpId_episode;
        if (_cursor.isNull(_cursorIndexOfId_episode)) {
          _tmpId_episode = null;
        } else {
          _tmpId_episode = _cursor.getLong(_cursorIndexOfId_episode);
        }
        _item.setId_episode(_tmpId_episode);
        // Text columns are read with getString directly, with no isNull test in front of them.
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        // start and end are read as primitive longs, mirroring how the adapters bind them.
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        _item.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _item.setEnd(_tmpEnd);
        final String _tmpPoster_address;
        _tmpPoster_address = _cursor.getString(_cursorIndexOfPosterAddress);
        _item.setPoster_address(_tmpPoster_address);
        final String _tmpShort_description;
        _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
        _item.setShort_description(_tmpShort_description);
        // Any non-zero integer reads back as true: a stored 1 gives true, a stored 0 gives false.
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        _item.setLocked(_tmpLocked);
        // Two steps keep the three states: NULL becomes a null Integer and then a null Boolean,
        // while 0 and 1 become false and true.
        final Boolean _tmpPlayable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlayable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPlayable);
        }
        if (_tmp_1 == null) {
          _tmpPlayable = null;
        } else {
          _tmpPlayable = _tmp_1 != 0;
        }
        _item.setPlayable(_tmpPlayable);
        // Each date goes through the same isNull test, so a NULL date stays null instead of
        // becoming a number.
        final Long _tmpDate_expired;
        if (_cursor.isNull(_cursorIndexOfDateExpired)) {
          _tmpDate_expired = null;
        } else {
          _tmpDate_expired = _cursor.getLong(_cursorIndexOfDateExpired);
        }
        _item.setDate_expired(_tmpDate_expired);
        final Long _tmpDate_created;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDate_created = null;
        } else {
          _tmpDate_created = _cursor.getLong(_cursorIndexOfDateCreated);
        }
        _item.setDate_created(_tmpDate_created);
        final Long _tmpDate_updated;
        if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
          _tmpDate_updated = null;
        } else {
          _tmpDate_updated = _cursor.getLong(_cursorIndexOfDateUpdated);
        }
        _item.setDate_updated(_tmpDate_updated);
        // fetchAll does not filter on the flag, so items returned here can carry toDelete true.
        final boolean _tmpToDelete;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfToDelete);
        _tmpToDelete = _tmp_2 != 0;
        _item.setToDelete(_tmpToDelete);
        // csfdRating is read with getInt into a nullable Integer after its own isNull test.
        final Integer _tmpCsfdRating;
        if (_cursor.isNull(_cursorIndexOfCsfdRating)) {
          _tmpCsfdRating = null;
        } else {
          _tmpCsfdRating = _cursor.getInt(_cursorIndexOfCsfdRating);
        }
        _item.setCsfdRating(_tmpCsfdRating);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _item.setGenre(_tmpGenre);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _item.setYear(_tmpYear);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        // detailAdded is decoded like locked, any non-zero value meaning true.
        final boolean _tmpDetailAdded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDetailAdded);
        _tmpDetailAdded = _tmp_3 != 0;
        _item.setDetailAdded(_tmpDetailAdded);
        // recentlyWatchedId, the last of the 24 columns, is read as a nullable Long like the other
        // optional ids.
        final Long _tmpRecentlyWatchedId;
        if (_cursor.isNull(_cursorIndexOfRecentlyWatchedId)) {
          _tmpRecentlyWatchedId = null;
        } else {
          _tmpRecentlyWatchedId = _cursor.getLong(_cursorIndexOfRecentlyWatchedId);
        }
        _item.setRecentlyWatchedId(_tmpRecentlyWatchedId);
        // Each row gets its own Recorded instance, so callers can change the returned objects
        // without affecting one another.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, and both happen even when the
      // mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Builds the query now but runs it only when the Maybe is subscribed, once per subscription, so
  // each subscriber sees the table as it is at that moment. Only rows with toDelete = 0 are kept,
  // sorted by end, largest first: ends of 100, 300 and 200 come back as 300, 200, 100. The
  // callable always returns a list, never null, so the Maybe emits that list even when it is empty
  // rather than completing without a value.
  @Override
  public Maybe<List<Recorded>> getAllRecords() {
    // end is wrapped in backticks because END is an SQL keyword.
    final String _sql = "select * from recorded where toDelete = 0 order by `end` desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs on whichever thread subscribes to the Maybe; this method itself does no
    // database work.
    return Maybe.fromCallable(new Callable<List<Recorded>>() {
      @Override
      public List<Recorded> call() throws Exception {
        // The same statement object is reused by every subscription, so it is not released here;
        // only the cursor is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are resolved by name on each run, so the mapping does not depend on the
          // column order SELECT * produces.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "id_channel");
          final int _cursorIndexOfId_epg = CursorUtil.getColumnIndexOrThrow(_cursor, "id_epg");
          final int _cursorIndexOfId_broadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "id_broadcast");
          final int _cursorIndexOfId_program = CursorUtil.getColumnIndexOrThrow(_cursor, "id_program");
          final int _cursorIndexOfId_serie = CursorUtil.getColumnIndexOrThrow(_cursor, "id_serie");
          final int _cursorIndexOfId_episode = CursorUtil.getColumnIndexOrThrow(_cursor, "id_episode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPosterAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_address");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
          final int _cursorIndexOfDateExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "date_expired");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "toDelete");
          final int _cursorIndexOfCsfdRating = CursorUtil.getColumnIndexOrThrow(_cursor, "csfdRating");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfDetailAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAdded");
          final int _cursorIndexOfRecentlyWatchedId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyWatchedId");
          // The list is filled in cursor order, which here is the descending end order the SQL
          // asks for.
          final List<Recorded> _result = new ArrayList<Recorded>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Recorded _item;
            _item = new Recorded();
            // The nullable ids go through isNull to keep NULL as null; the three ids after them
            // use plain getLong.
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpId_channel;
            _tmpId_channel = _cursor.getLong(_cursorIndexOfId_channel);
            _item.setId_channel(_tmpId_channel);
            final long _tmpId_epg;
            _tmpId_epg = _cursor.getLong(_cursorIndexOfId_epg);
            _item.setId_epg(_tmpId_epg);
            final long _tmpId_broadcast;
            _tmpId_broadcast = _cursor.getLong(_cursorIndexOfId_broadcast);
            _item.setId_broadcast(_tmpId_broadcast);
            final Long _tmpId_program;
            if (_cursor.isNull(_cursorIndexOfId_program)) {
              _tmpId_program = null;
            } else {
              _tmpId_program = _cursor.getLong(_cursorIndexOfId_program);
            }
            _item.setId_program(_tmpId_program);
            final Long _tmpId_serie;
            if (_cursor.isNull(_cursorIndexOfId_serie)) {
              _tmpId_serie = null;
            } else {
              _tmpId_serie = _cursor.getLong(_cursorIndexOfId_serie);
            }
            _item.setId_serie(_tmpId_serie);
            final Long _tmpId_episode;
            if (_cursor.isNull(_cursorIndexOfId_episode)) {
              _tmpId_episode = null;
            } else {
              _tmpId_episode = _cursor.getLong(_cursorIndexOfId_episode);
            }
            _item.setId_episode(_tmpId_episode);
            // name, poster address and short description are copied as text exactly as the cursor
            // returns them.
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            _item.setStart(_tmpStart);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            _item.setEnd(_tmpEnd);
            final String _tmpPoster_address;
            _tmpPoster_address = _cursor.getString(_cursorIndexOfPosterAddress);
            _item.setPoster_address(_tmpPoster_address);
            final String _tmpShort_description;
            _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            _item.setShort_description(_tmpShort_description);
            // locked, toDelete and detailAdded all treat any non-zero stored value as true.
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            _item.setLocked(_tmpLocked);
            // playable comes back null, false or true, matching the three states the adapters
            // write.
            final Boolean _tmpPlayable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlayable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPlayable);
            }
            if (_tmp_1 == null) {
              _tmpPlayable = null;
            } else {
              _tmpPlayable = _tmp_1 != 0;
            }
            _item.setPlayable(_tmpPlayable);
            final Long _tmpDate_expired;
            if (_cursor.isNull(_cursorIndexOfDateExpired)) {
              _tmpDate_expired = null;
            } else {
              _tmpDate_expired = _cursor.getLong(_cursorIndexOfDateExpired);
            }
            _item.setDate_expired(_tmpDate_expired);
            final Long _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getLong(_cursorIndexOfDateCreated);
            }
            _item.setDate_created(_tmpDate_created);
            final Long _tmpDate_updated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDate_updated = null;
            } else {
              _tmpDate_updated = _cursor.getLong(_cursorIndexOfDateUpdated);
            }
            _item.setDate_updated(_tmpDate_updated);
            // Every row here passed the toDelete = 0 filter, so toDelete reads back false for each
            // item.
            final boolean _tmpToDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfToDelete);
            _tmpToDelete = _tmp_2 != 0;
            _item.setToDelete(_tmpToDelete);
            final Integer _tmpCsfdRating;
            if (_cursor.isNull(_cursorIndexOfCsfdRating)) {
              _tmpCsfdRating = null;
            } else {
              _tmpCsfdRating = _cursor.getInt(_cursorIndexOfCsfdRating);
            }
            _item.setCsfdRating(_tmpCsfdRating);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            _item.setGenre(_tmpGenre);
            final String _tmpYear;
            _tmpYear = _cursor.getString(_cursorIndexOfYear);
            _item.setYear(_tmpYear);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            final boolean _tmpDetailAdded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDetailAdded);
            _tmpDetailAdded = _tmp_3 != 0;
            _item.setDetailAdded(_tmpDetailAdded);
            final Long _tmpRecentlyWatchedId;
            if (_cursor.isNull(_cursorIndexOfRecentlyWatchedId)) {
              _tmpRecentlyWatchedId = null;
            } else {
              _tmpRecentlyWatchedId = _cursor.getLong(_cursorIndexOfRecentlyWatchedId);
            }
            _item.setRecentlyWatchedId(_tmpRecentlyWatchedId);
            _result.add(_item);
          }
          // An empty table, or one whose rows are all flagged, yields an empty list, which the
          // Maybe still emits.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected, since a later
      // subscription to the same Maybe needs it again; the moment of release is left to the
      // garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns only rows flagged with toDelete = 1, in no stated order, through the same deferred
  // Maybe pattern as getAllRecords. Because the write adapters store the flag only as 0 or 1, this
  // filter and the toDelete = 0 filter elsewhere split every row written through this class
  // between them.
  @Override
  public Maybe<List<Recorded>> getRecordsToDelete() {
    // The literal 1 matches exactly what the adapters bind for a true toDelete.
    final String _sql = "select * from recorded where toDelete = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Maybe.fromCallable(new Callable<List<Recorded>>() {
      @Override
      public List<Recorded> call() throws Exception {
        // Runs afresh on each subscription, so rows flagged after the Maybe was created are still
        // found.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The same 24 columns are resolved by name as in every other read, so this mapping
          // changes together with the others.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "id_channel");
          final int _cursorIndexOfId_epg = CursorUtil.getColumnIndexOrThrow(_cursor, "id_epg");
          final int _cursorIndexOfId_broadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "id_broadcast");
          final int _cursorIndexOfId_program = CursorUtil.getColumnIndexOrThrow(_cursor, "id_program");
          final int _cursorIndexOfId_serie = CursorUtil.getColumnIndexOrThrow(_cursor, "id_serie");
          final int _cursorIndexOfId_episode = CursorUtil.getColumnIndexOrThrow(_cursor, "id_episode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPosterAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_address");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
          final int _cursorIndexOfDateExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "date_expired");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "toDelete");
          final int _cursorIndexOfCsfdRating = CursorUtil.getColumnIndexOrThrow(_cursor, "csfdRating");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfDetailAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAdded");
          final int _cursorIndexOfRecentlyWatchedId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyWatchedId");
          // With no flagged rows the list is empty and is still emitted as the Maybe's value.
          final List<Recorded> _result = new ArrayList<Recorded>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Recorded _item;
            // Each flagged row becomes a complete Recorded, so a caller can pass it straight to
            // delete or update.
            _item = new Recorded();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final long _tmpId_channel;
            _tmpId_channel = _cursor.getLong(_cursorIndexOfId_channel);
            _item.setId_channel(_tmpId_channel);
            final long _tmpId_epg;
            _tmpId_epg = _cursor.getLong(_cursorIndexOfId_epg);
            _item.setId_epg(_tmpId_epg);
            final long _tmpId_broadcast;
            _tmpId_broadcast = _cursor.getLong(_cursorIndexOfId_broadcast);
            _item.setId_broadcast(_tmpId_broadcast);
            final Long _tmpId_program;
            if (_cursor.isNull(_cursorIndexOfId_program)) {
              _tmpId_program = null;
            } else {
              _tmpId_program = _cursor.getLong(_cursorIndexOfId_program);
            }
            _item.setId_program(_tmpId_program);
            final Long _tmpId_serie;
            if (_cursor.isNull(_cursorIndexOfId_serie)) {
              _tmpId_serie = null;
            } else {
              _tmpId_serie = _cursor.getLong(_cursorIndexOfId_serie);
            }
            _item.setId_serie(_tmpId_serie);
            final Long _tmpId_episode;
            if (_cursor.isNull(_cursorIndexOfId_episode)) {
              _tmpId_episode = null;
            } else {
              _tmpId_episode = _cursor.getLong(_cursorIndexOfId_episode);
            }
            _item.setId_episode(_tmpId_episode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            _item.setStart(_tmpStart);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            _item.setEnd(_tmpEnd);
            final String _tmpPoster_address;
            _tmpPoster_address = _cursor.getString(_cursorIndexOfPosterAddress);
            _item.setPoster_address(_tmpPoster_address);
            final String _tmpShort_description;
            _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            _item.setShort_description(_tmpShort_description);
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            _item.setLocked(_tmpLocked);
            // playable keeps its three states here as in the other reads, whatever the flag says.
            final Boolean _tmpPlayable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlayable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPlayable);
            }
            if (_tmp_1 == null) {
              _tmpPlayable = null;
            } else {
              _tmpPlayable = _tmp_1 != 0;
            }
            _item.setPlayable(_tmpPlayable);
            final Long _tmpDate_expired;
            if (_cursor.isNull(_cursorIndexOfDateExpired)) {
              _tmpDate_expired = null;
            } else {
              _tmpDate_expired = _cursor.getLong(_cursorIndexOfDateExpired);
            }
            _item.setDate_expired(_tmpDate_expired);
            final Long _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getLong(_cursorIndexOfDateCreated);
            }
            _item.setDate_created(_tmpDate_created);
            final Long _tmpDate_updated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDate_updated = null;
            } else {
              _tmpDate_updated = _cursor.getLong(_cursorIndexOfDateUpdated);
            }
            _item.setDate_updated(_tmpDate_updated);
            // toDelete reads back true for every row here, because only rows storing 1 pass the
            // filter and 1 decodes to true.
            final boolean _tmpToDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfToDelete);
            _tmpToDelete = _tmp_2 != 0;
            _item.setToDelete(_tmpToDelete);
            final Integer _tmpCsfdRating;
            if (_cursor.isNull(_cursorIndexOfCsfdRating)) {
              _tmpCsfdRating = null;
            } else {
              _tmpCsfdRating = _cursor.getInt(_cursorIndexOfCsfdRating);
            }
            _item.setCsfdRating(_tmpCsfdRating);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            _item.setGenre(_tmpGenre);
            final String _tmpYear;
            _tmpYear = _cursor.getString(_cursorIndexOfYear);
            _item.setYear(_tmpYear);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _item.setCountry(_tmpCountry);
            // detailAdded and the remaining columns map exactly as in getAllRecords; only the
            // WHERE clause differs.
            final boolean _tmpDetailAdded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDetailAdded);
            _tmpDetailAdded = _tmp_3 != 0;
            _item.setDetailAdded(_tmpDetailAdded);
            final Long _tmpRecentlyWatchedId;
            if (_cursor.isNull(_cursorIndexOfRecentlyWatchedId)) {
              _tmpRecentlyWatchedId = null;
            } else {
              _tmpRecentlyWatchedId = _cursor.getLong(_cursorIndexOfRecentlyWatchedId);
            }
            _item.setRecentlyWatchedId(_tmpRecentlyWatchedId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in getAllRecords: the query stays alive for further subscriptions
      // until this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Looks up one row by id, leaving it out if it is flagged by toDelete, and wraps the lookup in a
  // Maybe that runs on each subscription. When no row matches, the callable returns null, which
  // makes the Maybe complete without emitting anything rather than signal an error.
  @Override
  public Maybe<Recorded> getRecordedById(final long id) {
    final String _sql = "SELECT * FROM recorded WHERE id = ? AND toDelete = 0";
    // One placeholder is reserved for the id; it is bound here, at creation, so every subscription
    // to the returned Maybe queries the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<Recorded>() {
      @Override
      public Recorded call() throws Exception {
        // The cursor is opened inside call, so nothing touches the database until the Maybe is
        // subscribed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column lookups still run on an empty result, so a missing column throws even when no
          // row matches.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "id_channel");
          final int _cursorIndexOfId_epg = CursorUtil.getColumnIndexOrThrow(_cursor, "id_epg");
          final int _cursorIndexOfId_broadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "id_broadcast");
          final int _cursorIndexOfId_program = CursorUtil.getColumnIndexOrThrow(_cursor, "id_program");
          final int _cursorIndexOfId_serie = CursorUtil.getColumnIndexOrThrow(_cursor, "id_serie");
          final int _cursorIndexOfId_episode = CursorUtil.getColumnIndexOrThrow(_cursor, "id_episode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPosterAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_address");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
          final int _cursorIndexOfDateExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "date_expired");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "toDelete");
          final int _cursorIndexOfCsfdRating = CursorUtil.getColumnIndexOrThrow(_cursor, "csfdRating");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfDetailAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAdded");
          final int _cursorIndexOfRecentlyWatchedId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyWatchedId");
          final Recorded _result;
          // Only the first row is mapped; any further rows matching the same id are ignored.
          if(_cursor.moveToFirst()) {
            // The result is built field by field with the same 24-column mapping the list queries
            // use.
            _result = new Recorded();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final long _tmpId_channel;
            _tmpId_channel = _cursor.getLong(_cursorIndexOfId_channel);
            _result.setId_channel(_tmpId_channel);
            final long _tmpId_epg;
            _tmpId_epg = _cursor.getLong(_cursorIndexOfId_epg);
            _result.setId_epg(_tmpId_epg);
            final long _tmpId_broadcast;
            _tmpId_broadcast = _cursor.getLong(_cursorIndexOfId_broadcast);
            _result.setId_broadcast(_tmpId_broadcast);
            final Long _tmpId_program;
            if (_cursor.isNull(_cursorIndexOfId_program)) {
              _tmpId_program = null;
            } else {
              _tmpId_program = _cursor.getLong(_cursorIndexOfId_program);
            }
            _result.setId_program(_tmpId_program);
            final Long _tmpId_serie;
            if (_cursor.isNull(_cursorIndexOfId_serie)) {
              _tmpId_serie = null;
            } else {
              _tmpId_serie = _cursor.getLong(_cursorIndexOfId_serie);
            }
            _result.setId_serie(_tmpId_serie);
            final Long _tmpId_episode;
            if (_cursor.isNull(_cursorIndexOfId_episode)) {
              _tmpId_episode = null;
            } else {
              _tmpId_episode = _cursor.getLong(_cursorIndexOfId_episode);
            }
            _result.setId_episode(_tmpId_episode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            _result.setStart(_tmpStart);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            _result.setEnd(_tmpEnd);
            final String _tmpPoster_address;
            _tmpPoster_address = _cursor.getString(_cursorIndexOfPosterAddress);
            _result.setPoster_address(_tmpPoster_address);
            final String _tmpShort_description;
            _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            _result.setShort_description(_tmpShort_description);
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            _result.setLocked(_tmpLocked);
            // playable is decoded in two steps here as well, so a NULL column yields a null
            // Boolean rather than false.
            final Boolean _tmpPlayable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlayable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPlayable);
            }
            if (_tmp_1 == null) {
              _tmpPlayable = null;
            } else {
              _tmpPlayable = _tmp_1 != 0;
            }
            _result.setPlayable(_tmpPlayable);
            final Long _tmpDate_expired;
            if (_cursor.isNull(_cursorIndexOfDateExpired)) {
              _tmpDate_expired = null;
            } else {
              _tmpDate_expired = _cursor.getLong(_cursorIndexOfDateExpired);
            }
            _result.setDate_expired(_tmpDate_expired);
            final Long _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getLong(_cursorIndexOfDateCreated);
            }
            _result.setDate_created(_tmpDate_created);
            final Long _tmpDate_updated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDate_updated = null;
            } else {
              _tmpDate_updated = _cursor.getLong(_cursorIndexOfDateUpdated);
            }
            _result.setDate_updated(_tmpDate_updated);
            // Because of the toDelete = 0 filter, a Recorded returned here always has toDelete
            // false.
            final boolean _tmpToDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfToDelete);
            _tmpToDelete = _tmp_2 != 0;
            _result.setToDelete(_tmpToDelete);
            final Integer _tmpCsfdRating;
            if (_cursor.isNull(_cursorIndexOfCsfdRating)) {
              _tmpCsfdRating = null;
            } else {
              _tmpCsfdRating = _cursor.getInt(_cursorIndexOfCsfdRating);
            }
            _result.setCsfdRating(_tmpCsfdRating);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            _result.setGenre(_tmpGenre);
            final String _tmpYear;
            _tmpYear = _cursor.getString(_cursorIndexOfYear);
            _result.setYear(_tmpYear);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _result.setCountry(_tmpCountry);
            final boolean _tmpDetailAdded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDetailAdded);
            _tmpDetailAdded = _tmp_3 != 0;
            _result.setDetailAdded(_tmpDetailAdded);
            final Long _tmpRecentlyWatchedId;
            if (_cursor.isNull(_cursorIndexOfRecentlyWatchedId)) {
              _tmpRecentlyWatchedId = null;
            } else {
              _tmpRecentlyWatchedId = _cursor.getLong(_cursorIndexOfRecentlyWatchedId);
            }
            _result.setRecentlyWatchedId(_tmpRecentlyWatchedId);
          } else {
            // Null is how the Maybe learns there is no match: a flagged row, an unknown id or an
            // empty table all end in an empty completion.
            _result = null;
          }
          // A non-null Recorded becomes the Maybe's single emitted value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query, with its bound id, only when the callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Matches on id_broadcast and id_channel together and skips flagged rows; the id_epg column
  // plays no part. Runs synchronously on the calling thread and returns the first matching
  // Recorded, or null when none matches.
  @Override
  public Recorded getRecordedByEpg(final long broadcastId, final long channelId) {
    final String _sql = "SELECT * FROM recorded WHERE id_broadcast = ? AND id_channel = ? AND toDelete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // broadcastId fills the first placeholder and channelId the second, matching the order of the
    // WHERE clause; swapping the parameters would search each value in the other column.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, broadcastId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, channelId);
    // The check comes after binding but before the cursor is opened, so a call from a suspending
    // transaction fails before any database read.
    __db.assertNotSuspendingTransaction();
    // The query runs right here on the caller's thread, unlike the Maybe variants, which defer it
    // to subscription.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A schema missing any of these columns makes this method throw before the match is
      // examined.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "id_channel");
      final int _cursorIndexOfId_epg = CursorUtil.getColumnIndexOrThrow(_cursor, "id_epg");
      final int _cursorIndexOfId_broadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "id_broadcast");
      final int _cursorIndexOfId_program = CursorUtil.getColumnIndexOrThrow(_cursor, "id_program");
      final int _cursorIndexOfId_serie = CursorUtil.getColumnIndexOrThrow(_cursor, "id_serie");
      final int _cursorIndexOfId_episode = CursorUtil.getColumnIndexOrThrow(_cursor, "id_episode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfPosterAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_address");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
      final int _cursorIndexOfDateExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "date_expired");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "toDelete");
      final int _cursorIndexOfCsfdRating = CursorUtil.getColumnIndexOrThrow(_cursor, "csfdRating");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfDetailAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAdded");
      final int _cursorIndexOfRecentlyWatchedId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyWatchedId");
      final Recorded _result;
      // moveToFirst returns false for an empty result, which leads to the null branch; with
      // several matches only the first row in cursor order is used, and the SQL sets no order.
      if(_cursor.moveToFirst()) {
        // The single match is mapped with the same layout as the other reads, so its fields line
        // up with what insert and update wrote.
        _result = new Recorded();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final long _tmpId_channel;
        _tmpId_channel = _cursor.getLong(_cursorIndexOfId_channel);
        _result.setId_channel(_tmpId_channel);
        final long _tmpId_epg;
        _tmpId_epg = _cursor.getLong(_cursorIndexOfId_epg);
        _result.setId_epg(_tmpId_epg);
        final long _tmpId_broadcast;
        _tmpId_broadcast = _cursor.getLong(_cursorIndexOfId_broadcast);
        _result.setId_broadcast(_tmpId_broadcast);
        final Long _tmpId_program;
        if (_cursor.isNull(_cursorIndexOfId_program)) {
          _tmpId_program = null;
        } else {
          _tmpId_program = _cursor.getLong(_cursorIndexOfId_program);
        }
        _result.setId_program(_tmpId_program);
        final Long _tmpId_serie;
        if (_cursor.isNull(_cursorIndexOfId_serie)) {
          _tmpId_serie = null;
        } else {
          _tmpId_serie = _cursor.getLong(_cursorIndexOfId_serie);
        }
        _result.setId_serie(_tmpId_serie);
        final Long _tmpId_episode;
        if (_cursor.isNull(_cursorIndexOfId_episode)) {
          _tmpId_episode = null;
        } else {
          _tmpId_episode = _cursor.getLong(_cursorIndexOfId_episode);
        }
        _result.setId_episode(_tmpId_episode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        _result.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _result.setEnd(_tmpEnd);
        final String _tmpPoster_address;
        _tmpPoster_address = _cursor.getString(_cursorIndexOfPosterAddress);
        _result.setPoster_address(_tmpPoster_address);
        final String _tmpShort_description;
        _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
        _result.setShort_description(_tmpShort_description);
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        _result.setLocked(_tmpLocked);
        // playable keeps its null, false or true state from the stored NULL, 0 or 1.
        final Boolean _tmpPlayable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlayable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPlayable);
        }
        if (_tmp_1 == null) {
          _tmpPlayable = null;
        } else {
          _tmpPlayable = _tmp_1 != 0;
        }
        _result.setPlayable(_tmpPlayable);
        final Long _tmpDate_expired;
        if (_cursor.isNull(_cursorIndexOfDateExpired)) {
          _tmpDate_expired = null;
        } else {
          _tmpDate_expired = _cursor.getLong(_cursorIndexOfDateExpired);
        }
        _result.setDate_expired(_tmpDate_expired);
        final Long _tmpDate_created;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDate_created = null;
        } else {
          _tmpDate_created = _cursor.getLong(_cursorIndexOfDateCreated);
        }
        _result.setDate_created(_tmpDate_created);
        final Long _tmpDate_updated;
        if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
          _tmpDate_updated = null;
        } else {
          _tmpDate_updated = _cursor.getLong(_cursorIndexOfDateUpdated);
        }
        _result.setDate_updated(_tmpDate_updated);
        // toDelete reads back false on every Recorded returned here, because flagged rows are
        // filtered out by the SQL.
        final boolean _tmpToDelete;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfToDelete);
        _tmpToDelete = _tmp_2 != 0;
        _result.setToDelete(_tmpToDelete);
        final Integer _tmpCsfdRating;
        if (_cursor.isNull(_cursorIndexOfCsfdRating)) {
          _tmpCsfdRating = null;
        } else {
          _tmpCsfdRating = _cursor.getInt(_cursorIndexOfCsfdRating);
        }
        _result.setCsfdRating(_tmpCsfdRating);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _result.setGenre(_tmpGenre);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final boolean _tmpDetailAdded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDetailAdded);
        _tmpDetailAdded = _tmp_3 != 0;
        _result.setDetailAdded(_tmpDetailAdded);
        final Long _tmpRecentlyWatchedId;
        if (_cursor.isNull(_cursorIndexOfRecentlyWatchedId)) {
          _tmpRecentlyWatchedId = null;
        } else {
          _tmpRecentlyWatchedId = _cursor.getLong(_cursorIndexOfRecentlyWatchedId);
        }
        _result.setRecentlyWatchedId(_tmpRecentlyWatchedId);
      } else {
        // Callers of this method must handle null, unlike the Maybe-based lookups, which turn a
        // miss into an empty completion.
        _result = null;
      }
      // The returned object is new on every call, so changing it has no effect on the database
      // until it is passed to update or insert.
      return _result;
    } finally {
      // The query serves only this call, so it goes back to the pool right after the cursor
      // closes.
      _cursor.close();
      _statement.release();
    }
  }

  // Synchronous lookup by broadcast id alone, skipping flagged rows; when several unflagged rows
  // share the broadcast id, the first in cursor order is returned, and null comes back when none
  // matches.
  @Override
  public Recorded getRecordedByBroadcastId(final long broadcastId) {
    final String _sql = "SELECT * FROM recorded WHERE id_broadcast = ? AND toDelete = 0";
    // One placeholder, filled with broadcastId just below; the channel is not part of this match.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, broadcastId);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor on the calling thread, so this call blocks until the query finishes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved before checking for a row, so a schema mismatch fails here
      // even for a broadcast id with no match.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfId_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "id_channel");
      final int _cursorIndexOfId_epg = CursorUtil.getColumnIndexOrThrow(_cursor, "id_epg");
      final int _cursorIndexOfId_broadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "id_broadcast");
      final int _cursorIndexOfId_program = CursorUtil.getColumnIndexOrThrow(_cursor, "id_program");
      final int _cursorIndexOfId_serie = CursorUtil.getColumnIndexOrThrow(_cursor, "id_serie");
      final int _cursorIndexOfId_episode = CursorUtil.getColumnIndexOrThrow(_cursor, "id_episode");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final int _cursorIndexOfPosterAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_address");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
      final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
      final int _cursorIndexOfDateExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "date_expired");
      final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
      final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
      final int _cursorIndexOfToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "toDelete");
      final int _cursorIndexOfCsfdRating = CursorUtil.getColumnIndexOrThrow(_cursor, "csfdRating");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfDetailAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAdded");
      final int _cursorIndexOfRecentlyWatchedId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyWatchedId");
      final Recorded _result;
      // An empty cursor leaves _result null; otherwise the first row fills a new Recorded with the
      // same column mapping as the other lookups.
      if(_cursor.moveToFirst()) {
        _result = new Recorded();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final long _tmpId_channel;
        _tmpId_channel = _cursor.getLong(_cursorIndexOfId_channel);
        _result.setId_channel(_tmpId_channel);
        final long _tmpId_epg;
        _tmpId_epg = _cursor.getLong(_cursorIndexOfId_epg);
        _result.setId_epg(_tmpId_epg);
        final long _tmpId_broadcast;
        _tmpId_broadcast = _cursor.getLong(_cursorIndexOfId_broadcast);
        _result.setId_broadcast(_tmpId_broadcast);
        final Long _tmpId_program;
        if (_cursor.isNull(_cursorIndexOfId_program)) {
          _tmpId_program = null;
        } else {
          _tmpId_program = _cursor.getLong(_cursorIndexOfId_program);
        }
        _result.setId_program(_tmpId_program);
        final Long _tmpId_serie;
        if (_cursor.isNull(_cursorIndexOfId_serie)) {
          _tmpId_serie = null;
        } else {
          _tmpId_serie = _cursor.getLong(_cursorIndexOfId_serie);
        }
        _result.setId_serie(_tmpId_serie);
        final Long _tmpId_episode;
        if (_cursor.isNull(_cursorIndexOfId_episode)) {
          _tmpId_episode = null;
        } else {
          _tmpId_episode = _cursor.getLong(_cursorIndexOfId_episode);
        }
        _result.setId_episode(_tmpId_episode);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        _result.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _result.setEnd(_tmpEnd);
        final String _tmpPoster_address;
        _tmpPoster_address = _cursor.getString(_cursorIndexOfPosterAddress);
        _result.setPoster_address(_tmpPoster_address);
        final String _tmpShort_description;
        _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
        _result.setShort_description(_tmpShort_description);
        final boolean _tmpLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLocked);
        _tmpLocked = _tmp != 0;
        _result.setLocked(_tmpLocked);
        // playable goes through the nullable Integer step, so NULL stays null rather than turning
        // into false.
        final Boolean _tmpPlayable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPlayable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPlayable);
        }
        if (_tmp_1 == null) {
          _tmpPlayable = null;
        } else {
          _tmpPlayable = _tmp_1 != 0;
        }
        _result.setPlayable(_tmpPlayable);
        final Long _tmpDate_expired;
        if (_cursor.isNull(_cursorIndexOfDateExpired)) {
          _tmpDate_expired = null;
        } else {
          _tmpDate_expired = _cursor.getLong(_cursorIndexOfDateExpired);
        }
        _result.setDate_expired(_tmpDate_expired);
        final Long _tmpDate_created;
        if (_cursor.isNull(_cursorIndexOfDateCreated)) {
          _tmpDate_created = null;
        } else {
          _tmpDate_created = _cursor.getLong(_cursorIndexOfDateCreated);
        }
        _result.setDate_created(_tmpDate_created);
        final Long _tmpDate_updated;
        if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
          _tmpDate_updated = null;
        } else {
          _tmpDate_updated = _cursor.getLong(_cursorIndexOfDateUpdated);
        }
        _result.setDate_updated(_tmpDate_updated);
        // Because of the toDelete = 0 filter, toDelete is false on any Recorded this method
        // returns.
        final boolean _tmpToDelete;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfToDelete);
        _tmpToDelete = _tmp_2 != 0;
        _result.setToDelete(_tmpToDelete);
        final Integer _tmpCsfdRating;
        if (_cursor.isNull(_cursorIndexOfCsfdRating)) {
          _tmpCsfdRating = null;
        } else {
          _tmpCsfdRating = _cursor.getInt(_cursorIndexOfCsfdRating);
        }
        _result.setCsfdRating(_tmpCsfdRating);
        final String _tmpGenre;
        _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        _result.setGenre(_tmpGenre);
        final String _tmpYear;
        _tmpYear = _cursor.getString(_cursorIndexOfYear);
        _result.setYear(_tmpYear);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _result.setCountry(_tmpCountry);
        final boolean _tmpDetailAdded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfDetailAdded);
        _tmpDetailAdded = _tmp_3 != 0;
        _result.setDetailAdded(_tmpDetailAdded);
        final Long _tmpRecentlyWatchedId;
        if (_cursor.isNull(_cursorIndexOfRecentlyWatchedId)) {
          _tmpRecentlyWatchedId = null;
        } else {
          _tmpRecentlyWatchedId = _cursor.getLong(_cursorIndexOfRecentlyWatchedId);
        }
        _result.setRecentlyWatchedId(_tmpRecentlyWatchedId);
      } else {
        _result = null;
      }
      // Null here means either no row with this broadcast id or only flagged ones; the two cases
      // are not told apart.
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled query are freed in finally, even when mapping throws.
      _statement.release();
    }
  }

  // Runs the same SQL as getRecordedByBroadcastId but defers it to subscription time and reports a
  // miss as an empty completion instead of a null return.
  @Override
  public Maybe<Recorded> getMaybeRecordedByBroadcastId(final long broadcastId) {
    final String _sql = "SELECT * FROM recorded WHERE id_broadcast = ? AND toDelete = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // broadcastId is fixed at creation; each subscription re-runs the query with it and can see
    // rows added or flagged since then.
    _statement.bindLong(_argIndex, broadcastId);
    return Maybe.fromCallable(new Callable<Recorded>() {
      @Override
      public Recorded call() throws Exception {
        // Opening the cursor inside call keeps the method itself free of database work; the read
        // happens on the subscribing thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Positions are resolved by name on each subscription, so each run checks the schema
          // again.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfId_channel = CursorUtil.getColumnIndexOrThrow(_cursor, "id_channel");
          final int _cursorIndexOfId_epg = CursorUtil.getColumnIndexOrThrow(_cursor, "id_epg");
          final int _cursorIndexOfId_broadcast = CursorUtil.getColumnIndexOrThrow(_cursor, "id_broadcast");
          final int _cursorIndexOfId_program = CursorUtil.getColumnIndexOrThrow(_cursor, "id_program");
          final int _cursorIndexOfId_serie = CursorUtil.getColumnIndexOrThrow(_cursor, "id_serie");
          final int _cursorIndexOfId_episode = CursorUtil.getColumnIndexOrThrow(_cursor, "id_episode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
          final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
          final int _cursorIndexOfPosterAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_address");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
          final int _cursorIndexOfLocked = CursorUtil.getColumnIndexOrThrow(_cursor, "locked");
          final int _cursorIndexOfPlayable = CursorUtil.getColumnIndexOrThrow(_cursor, "playable");
          final int _cursorIndexOfDateExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "date_expired");
          final int _cursorIndexOfDateCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_created");
          final int _cursorIndexOfDateUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "date_updated");
          final int _cursorIndexOfToDelete = CursorUtil.getColumnIndexOrThrow(_cursor, "toDelete");
          final int _cursorIndexOfCsfdRating = CursorUtil.getColumnIndexOrThrow(_cursor, "csfdRating");
          final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
          final int _cursorIndexOfDetailAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "detailAdded");
          final int _cursorIndexOfRecentlyWatchedId = CursorUtil.getColumnIndexOrThrow(_cursor, "recentlyWatchedId");
          final Recorded _result;
          // Only the first matching row is read; further rows with the same broadcast id are
          // ignored.
          if(_cursor.moveToFirst()) {
            // The result is filled with the same 24-column mapping as the synchronous variant, so
            // both return equal field values for the same row.
            _result = new Recorded();
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final long _tmpId_channel;
            _tmpId_channel = _cursor.getLong(_cursorIndexOfId_channel);
            _result.setId_channel(_tmpId_channel);
            final long _tmpId_epg;
            _tmpId_epg = _cursor.getLong(_cursorIndexOfId_epg);
            _result.setId_epg(_tmpId_epg);
            final long _tmpId_broadcast;
            _tmpId_broadcast = _cursor.getLong(_cursorIndexOfId_broadcast);
            _result.setId_broadcast(_tmpId_broadcast);
            final Long _tmpId_program;
            if (_cursor.isNull(_cursorIndexOfId_program)) {
              _tmpId_program = null;
            } else {
              _tmpId_program = _cursor.getLong(_cursorIndexOfId_program);
            }
            _result.setId_program(_tmpId_program);
            final Long _tmpId_serie;
            if (_cursor.isNull(_cursorIndexOfId_serie)) {
              _tmpId_serie = null;
            } else {
              _tmpId_serie = _cursor.getLong(_cursorIndexOfId_serie);
            }
            _result.setId_serie(_tmpId_serie);
            final Long _tmpId_episode;
            if (_cursor.isNull(_cursorIndexOfId_episode)) {
              _tmpId_episode = null;
            } else {
              _tmpId_episode = _cursor.getLong(_cursorIndexOfId_episode);
            }
            _result.setId_episode(_tmpId_episode);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _result.setName(_tmpName);
            final long _tmpStart;
            _tmpStart = _cursor.getLong(_cursorIndexOfStart);
            _result.setStart(_tmpStart);
            final long _tmpEnd;
            _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
            _result.setEnd(_tmpEnd);
            final String _tmpPoster_address;
            _tmpPoster_address = _cursor.getString(_cursorIndexOfPosterAddress);
            _result.setPoster_address(_tmpPoster_address);
            final String _tmpShort_description;
            _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
            _result.setShort_description(_tmpShort_description);
            final boolean _tmpLocked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLocked);
            _tmpLocked = _tmp != 0;
            _result.setLocked(_tmpLocked);
            // playable decodes in two steps, keeping NULL as null and 0 or 1 as false or true.
            final Boolean _tmpPlayable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPlayable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfPlayable);
            }
            if (_tmp_1 == null) {
              _tmpPlayable = null;
            } else {
              _tmpPlayable = _tmp_1 != 0;
            }
            _result.setPlayable(_tmpPlayable);
            final Long _tmpDate_expired;
            if (_cursor.isNull(_cursorIndexOfDateExpired)) {
              _tmpDate_expired = null;
            } else {
              _tmpDate_expired = _cursor.getLong(_cursorIndexOfDateExpired);
            }
            _result.setDate_expired(_tmpDate_expired);
            final Long _tmpDate_created;
            if (_cursor.isNull(_cursorIndexOfDateCreated)) {
              _tmpDate_created = null;
            } else {
              _tmpDate_created = _cursor.getLong(_cursorIndexOfDateCreated);
            }
            _result.setDate_created(_tmpDate_created);
            final Long _tmpDate_updated;
            if (_cursor.isNull(_cursorIndexOfDateUpdated)) {
              _tmpDate_updated = null;
            } else {
              _tmpDate_updated = _cursor.getLong(_cursorIndexOfDateUpdated);
            }
            _result.setDate_updated(_tmpDate_updated);
            // toDelete is false here for every returned Recorded, because the SQL admits only
            // unflagged rows.
            final boolean _tmpToDelete;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfToDelete);
            _tmpToDelete = _tmp_2 != 0;
            _result.setToDelete(_tmpToDelete);
            final Integer _tmpCsfdRating;
            if (_cursor.isNull(_cursorIndexOfCsfdRating)) {
              _tmpCsfdRating = null;
            } else {
              _tmpCsfdRating = _cursor.getInt(_cursorIndexOfCsfdRating);
            }
            _result.setCsfdRating(_tmpCsfdRating);
            final String _tmpGenre;
            _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
            _result.setGenre(_tmpGenre);
            final String _tmpYear;
            _tmpYear = _cursor.getString(_cursorIndexOfYear);
            _result.setYear(_tmpYear);
            final String _tmpCountry;
            _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            _result.setCountry(_tmpCountry);
            final boolean _tmpDetailAdded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfDetailAdded);
            _tmpDetailAdded = _tmp_3 != 0;
            _result.setDetailAdded(_tmpDetailAdded);
            final Long _tmpRecentlyWatchedId;
            if (_cursor.isNull(_cursorIndexOfRecentlyWatchedId)) {
              _tmpRecentlyWatchedId = null;
            } else {
              _tmpRecentlyWatchedId = _cursor.getLong(_cursorIndexOfRecentlyWatchedId);
            }
            _result.setRecentlyWatchedId(_tmpRecentlyWatchedId);
          } else {
            // Returning null ends the Maybe without a value, so a subscriber's success callback
            // does not run when no unflagged row has this broadcast id.
            _result = null;
          }
          // A non-null Recorded becomes the Maybe's one emitted value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query lives as long as this callable and is released when the garbage collector
      // finalizes it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
