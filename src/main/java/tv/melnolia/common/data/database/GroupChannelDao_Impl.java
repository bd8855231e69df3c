/*
 * Implements the group_channel operations on a RoomDatabase. Each write flattens a GroupChannel,
 * its embedded Channel and that channel's embedded ParentalLock into one twenty-column row, and
 * each read rebuilds the nested objects. Writes run through one insertion adapter and two shared
 * delete statements, each inside its own transaction. Reads acquire a pooled RoomSQLiteQuery, bind
 * the id argument and convert rows with the private converter. Every method here blocks and runs
 * on the calling thread. A shared Channel.OrderConverter turns the channel's order value into the
 * text stored in the order column and back.
 */
package tv.melnolia.common.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import tv.melnolia.common.model.entity.Channel;
import tv.melnolia.common.model.entity.GroupChannel;
import tv.melnolia.common.model.entity.ParentalLock;

@SuppressWarnings("unchecked")
public final class GroupChannelDao_Impl implements GroupChannelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GroupChannel> __insertionAdapterOfGroupChannel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllByGroupId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUnusedChannels;

  /**
   * One converter instance serves both directions: fromOrder while binding column 13 and toOrder
   * while reading the order column.
   */
  private final Channel.OrderConverter __orderConverter = new Channel.OrderConverter();

  public GroupChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The twenty bind indices follow the column list in the INSERT OR REPLACE text: 1 to 4 hold
    // the link itself, 5 to 15 and 19 to 20 the channel, and 16 to 18 the lock.
    this.__insertionAdapterOfGroupChannel = new EntityInsertionAdapter<GroupChannel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `group_channel` (`id_group_channel`,`idChannel`,`idGroup`,`order_channel`,`id`,`name`,`id_epg`,`timeshift`,`catchup_length`,`pvr`,`channel_order`,`content_sources`,`order`,`isRadio`,`hd`,`lock_enabled`,`lock_from`,`lock_to`,`broadcast_time_from`,`broadcast_time_to`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupChannel value) {
        // Only the link id is nullable among the first four columns; idChannel, idGroup and
        // order_channel are always bound as numbers.
        if (value.getId_group_channel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId_group_channel());
        }
        stmt.bindLong(2, value.getIdChannel());
        stmt.bindLong(3, value.getIdGroup());
        stmt.bindLong(4, value.getOrder_channel());
        // The embedded channel may be absent, in which case the else branch below fills indices 5
        // to 20 with NULL so every placeholder still receives a value.
        final Channel _tmpChannel = value.getChannel();
        if (_tmpChannel != null) {
          stmt.bindLong(5, _tmpChannel.getId());
          if (_tmpChannel.getName() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindString(6, _tmpChannel.getName());
          }
          if (_tmpChannel.getId_epg() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindLong(7, _tmpChannel.getId_epg());
          }
          if (_tmpChannel.getTimeshift() == null) {
            stmt.bindNull(8);
          } else {
            // Nullable Boolean flags such as timeshift and pvr keep three states: NULL, 1 for true
            // and 0 for false; the reader restores NULL as unset.
            stmt.bindLong(8, _tmpChannel.getTimeshift() ? 1 : 0);
          }
          if (_tmpChannel.getCatchup_length() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindLong(9, _tmpChannel.getCatchup_length());
          }
          if (_tmpChannel.getPvr() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindLong(10, _tmpChannel.getPvr() ? 1 : 0);
          }
          if (_tmpChannel.getChannel_order() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindLong(11, _tmpChannel.getChannel_order());
          }
          if (_tmpChannel.getContent_sources() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpChannel.getContent_sources());
          }
          // Column 13 holds the converter's string form of the order, and the reader passes that
          // text back through toOrder to rebuild it.
          stmt.bindString(13, __orderConverter.fromOrder(_tmpChannel.getOrder()));
          // isRadio and hd are non-null flags, stored as 1 or 0 and read back with a non-zero
          // test.
          stmt.bindLong(14, _tmpChannel.isRadio() ? 1 : 0);
          stmt.bindLong(15, _tmpChannel.getHd() ? 1 : 0);
          // A missing lock writes NULL to all three lock columns; because lock_enabled is then
          // NULL, the reader leaves the channel's lock unset instead of building an empty one.
          final ParentalLock _tmpLock = _tmpChannel.getParental_lock();
          if (_tmpLock != null) {
            stmt.bindLong(16, _tmpLock.getEnabled() ? 1 : 0);
            if (_tmpLock.getFrom() == null) {
              stmt.bindNull(17);
            } else {
              stmt.bindString(17, _tmpLock.getFrom());
            }
            if (_tmpLock.getTo() == null) {
              stmt.bindNull(18);
            } else {
              stmt.bindString(18, _tmpLock.getTo());
            }
          } else {
            stmt.bindNull(16);
            stmt.bindNull(17);
            stmt.bindNull(18);
          }
          if (_tmpChannel.getBroadcast_time_from() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindLong(19, _tmpChannel.getBroadcast_time_from());
          }
          if (_tmpChannel.getBroadcast_time_to() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmpChannel.getBroadcast_time_to());
          }
        } else {
          // With no channel, every channel and lock column is NULL, including id, which is the
          // column the reader checks to decide that no Channel should be built.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    // The group id is bound on each call; the statement is shared, so acquire and release bracket
    // each use.
    this.__preparedStmtOfDeleteAllByGroupId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_channel WHERE idGroup = ?";
        return _query;
      }
    };
    // Takes no arguments; the subquery is evaluated against the channel table at the moment of
    // execution.
    this.__preparedStmtOfDeleteAllUnusedChannels = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM group_channel WHERE idChannel NOT IN (SELECT id FROM channel)";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final List<? extends GroupChannel> groupChannels) {
    __db.assertNotSuspendingTransaction();
    // All links in the list are written in one transaction, so an exception before
    // setTransactionSuccessful rolls every row back.
    __db.beginTransaction();
    try {
      // Returns row ids in input order, one per link.
      List<Long> _result = __insertionAdapterOfGroupChannel.insertAndReturnIdsList(groupChannels);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllByGroupId(final long groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllByGroupId.acquire();
    // For example, a groupId of 5 removes every link with idGroup 5 in a single statement.
    _stmt.bindLong(1, groupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release stays in finally, so the shared statement is handed back even when the delete
      // throws.
      __preparedStmtOfDeleteAllByGroupId.release(_stmt);
    }
  }

  @Override
  public void deleteAllUnusedChannels() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUnusedChannels.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUnusedChannels.release(_stmt);
    }
  }

  @Override
  public List<GroupChannel> getAllByGroupId(final long groupId) {
    // Links come back sorted by order_channel, giving the group's channel sequence; a group with
    // no links yields an empty list.
    final String _sql = "SELECT * FROM group_channel WHERE idGroup = ? ORDER BY order_channel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The list's capacity comes from the cursor's row count, so it does not have to grow while
      // rows are appended.
      final List<GroupChannel> _result = new ArrayList<GroupChannel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_GroupChannel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GroupChannel getGroupByIdChannel(final long idChannel) {
    final String _sql = "SELECT * FROM group_channel WHERE idChannel = ? ORDER BY idGroup LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, idChannel);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final GroupChannel _result;
      // No matching row gives null, which fits the nullable return type declared for this lookup.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_GroupChannel(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  /**
   * Rebuilds one GroupChannel from the current row. A column missing from the result (index -1)
   * leaves the property at its constructor default, and each nested object is created only when
   * its marker column holds a value.
   */
  private GroupChannel __entityCursorConverter_GroupChannel(Cursor _cursor) {
    final GroupChannel _entity = new GroupChannel();
    final int _cursorIndexOfId_group_channel = _cursor.getColumnIndex("id_group_channel");
    // A NULL link id is skipped, so the entity keeps its unset id instead of a number read from
    // NULL.
    if (_cursorIndexOfId_group_channel != -1 && !_cursor.isNull(_cursorIndexOfId_group_channel)) {
      _entity.setId_group_channel(_cursor.getLong(_cursorIndexOfId_group_channel));
    }
    final int _cursorIndexOfIdChannel = _cursor.getColumnIndex("idChannel");
    if (_cursorIndexOfIdChannel != -1) {
      _entity.setIdChannel(_cursor.getLong(_cursorIndexOfIdChannel));
    }
    final int _cursorIndexOfIdGroup = _cursor.getColumnIndex("idGroup");
    if (_cursorIndexOfIdGroup != -1) {
      _entity.setIdGroup(_cursor.getLong(_cursorIndexOfIdGroup));
    }
    final int _cursorIndexOfOrder_channel = _cursor.getColumnIndex("order_channel");
    if (_cursorIndexOfOrder_channel != -1) {
      _entity.setOrder_channel(_cursor.getInt(_cursorIndexOfOrder_channel));
    }
    // The column named id belongs to the embedded channel, not the link; a NULL here means the row
    // was written without a channel, so the entity's channel stays unset.
    final int _cursorIndexOfChannelId = _cursor.getColumnIndex("id");
    if (_cursorIndexOfChannelId != -1 && !_cursor.isNull(_cursorIndexOfChannelId)) {
      final Channel _tmpChannel = new Channel();
      final int _cursorIndexOfId = _cursor.getColumnIndex("id");
      if (_cursorIndexOfId != -1) {
        _tmpChannel.setId(_cursor.getLong(_cursorIndexOfId));
      }
      final int _cursorIndexOfName = _cursor.getColumnIndex("name");
      if (_cursorIndexOfName != -1) {
        _tmpChannel.setName(_cursor.getString(_cursorIndexOfName));
      }
      final int _cursorIndexOfId_epg = _cursor.getColumnIndex("id_epg");
      // Nullable channel fields (id_epg, timeshift, catchup_length, pvr, channel_order and the
      // broadcast times) are set only when non-NULL, preserving the NULLs written by the binder.
      if (_cursorIndexOfId_epg != -1 && !_cursor.isNull(_cursorIndexOfId_epg)) {
        _tmpChannel.setId_epg(_cursor.getLong(_cursorIndexOfId_epg));
      }
      final int _cursorIndexOfTimeshift = _cursor.getColumnIndex("timeshift");
      if (_cursorIndexOfTimeshift != -1 && !_cursor.isNull(_cursorIndexOfTimeshift)) {
        _tmpChannel.setTimeshift(_cursor.getInt(_cursorIndexOfTimeshift) != 0);
      }
      final int _cursorIndexOfCatchup_length = _cursor.getColumnIndex("catchup_length");
      if (_cursorIndexOfCatchup_length != -1 && !_cursor.isNull(_cursorIndexOfCatchup_length)) {
        _tmpChannel.setCatchup_length(_cursor.getInt(_cursorIndexOfCatchup_length));
      }
      final int _cursorIndexOfPvr = _cursor.getColumnIndex("pvr");
      if (_cursorIndexOfPvr != -1 && !_cursor.isNull(_cursorIndexOfPvr)) {
        _tmpChannel.setPvr(_cursor.getInt(_cursorIndexOfPvr) != 0);
      }
      final int _cursorIndexOfChannel_order = _cursor.getColumnIndex("channel_order");
      if (_cursorIndexOfChannel_order != -1 && !_cursor.isNull(_cursorIndexOfChannel_order)) {
        _tmpChannel.setChannel_order(_cursor.getInt(_cursorIndexOfChannel_order));
      }
      final int _cursorIndexOfContent_sources = _cursor.getColumnIndex("content_sources");
      if (_cursorIndexOfContent_sources != -1) {
        _tmpChannel.setContent_sources(_cursor.getString(_cursorIndexOfContent_sources));
      }
      // The stored text is turned back into the channel's order value by the same converter
      // instance that produced it in bind.
      final int _cursorIndexOfOrder = _cursor.getColumnIndex("order");
      if (_cursorIndexOfOrder != -1) {
        _tmpChannel.setOrder(__orderConverter.toOrder(_cursor.getString(_cursorIndexOfOrder)));
      }
      final int _cursorIndexOfIsRadio = _cursor.getColumnIndex("isRadio");
      if (_cursorIndexOfIsRadio != -1) {
        _tmpChannel.setRadio(_cursor.getInt(_cursorIndexOfIsRadio) != 0);
      }
      final int _cursorIndexOfHd = _cursor.getColumnIndex("hd");
      if (_cursorIndexOfHd != -1) {
        _tmpChannel.setHd(_cursor.getInt(_cursorIndexOfHd) != 0);
      }
      // lock_enabled decides whether a ParentalLock exists: NULL means the channel had no lock
      // when written, while 0 still creates a lock that is disabled.
      final int _cursorIndexOfLockEnabled = _cursor.getColumnIndex("lock_enabled");
      if (_cursorIndexOfLockEnabled != -1 && !_cursor.isNull(_cursorIndexOfLockEnabled)) {
        final ParentalLock _tmpLock = new ParentalLock();
        _tmpLock.setEnabled(_cursor.getInt(_cursorIndexOfLockEnabled) != 0);
        // lock_from and lock_to use getColumnIndexOrThrow, so a result set that has lock_enabled
        // but lacks these columns throws IllegalArgumentException instead of skipping them.
        _tmpLock.setFrom(_cursor.getString(_cursor.getColumnIndexOrThrow("lock_from")));
        _tmpLock.setTo(_cursor.getString(_cursor.getColumnIndexOrThrow("lock_to")));
        _tmpChannel.setParental_lock(_tmpLock);
      }
      final int _cursorIndexOfBroadcast_time_from = _cursor.getColumnIndex("broadcast_time_from");
      if (_cursorIndexOfBroadcast_time_from != -1 && !_cursor.isNull(_cursorIndexOfBroadcast_time_from)) {
        _tmpChannel.setBroadcast_time_from(_cursor.getLong(_cursorIndexOfBroadcast_time_from));
      }
      final int _cursorIndexOfBroadcast_time_to = _cursor.getColumnIndex("broadcast_time_to");
      if (_cursorIndexOfBroadcast_time_to != -1 && !_cursor.isNull(_cursorIndexOfBroadcast_time_to)) {
        _tmpChannel.setBroadcast_time_to(_cursor.getLong(_cursorIndexOfBroadcast_time_to));
      }
      _entity.setChannel(_tmpChannel);
    }
    return _entity;
  }
}
