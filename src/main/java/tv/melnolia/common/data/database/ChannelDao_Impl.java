package tv.melnolia.common.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import tv.melnolia.common.model.entity.Channel;
import tv.melnolia.common.model.entity.ParentalLock;

@SuppressWarnings("unchecked")
public final class ChannelDao_Impl implements ChannelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Channel> __insertionAdapterOfChannel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final Channel.OrderConverter __orderConverter = new Channel.OrderConverter();

  public ChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannel = new EntityInsertionAdapter<Channel>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `channel` (`id`,`name`,`id_epg`,`timeshift`,`catchup_length`,`pvr`,`channel_order`,`content_sources`,`order`,`isRadio`,`hd`,`lock_enabled`,`lock_from`,`lock_to`,`broadcast_time_from`,`broadcast_time_to`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Channel value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getId_epg() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId_epg());
        }
        if (value.getTimeshift() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTimeshift() ? 1 : 0);
        }
        if (value.getCatchup_length() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCatchup_length());
        }
        if (value.getPvr() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPvr() ? 1 : 0);
        }
        if (value.getChannel_order() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getChannel_order());
        }
        if (value.getContent_sources() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getContent_sources());
        }
        stmt.bindString(9, __orderConverter.fromOrder(value.getOrder()));
        stmt.bindLong(10, value.isRadio() ? 1 : 0);
        stmt.bindLong(11, value.getHd() ? 1 : 0);
        final ParentalLock _tmpLock = value.getParental_lock();
        if (_tmpLock != null) {
          stmt.bindLong(12, _tmpLock.getEnabled() ? 1 : 0);
          if (_tmpLock.getFrom() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpLock.getFrom());
          }
          if (_tmpLock.getTo() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpLock.getTo());
          }
        } else {
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        if (value.getBroadcast_time_from() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getBroadcast_time_from());
        }
        if (value.getBroadcast_time_to() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getBroadcast_time_to());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM channel";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insert(final List<? extends Channel> channels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfChannel.insertAndReturnIdsList(channels);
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
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long getChannelsCount() {
    final String _sql = "SELECT COUNT(*) FROM channel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public Single<List<Channel>> getDistinctCatchupLength() {
    final String _sql = "SELECT * FROM channel GROUP BY catchup_length";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Channel>>() {
      @Override
      public List<Channel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Channel(_cursor));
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

  @Override
  public List<Channel> getDistinctChannels() {
    final String _sql = "SELECT * FROM channel GROUP BY id_epg";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Channel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Channel getChannelById(final long id) {
    final String _sql = "SELECT * FROM channel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Channel _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Channel(_cursor);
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
  public Maybe<Channel> getMaybeChannelById(final long id) {
    final String _sql = "SELECT * FROM channel WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, id);
    return Maybe.fromCallable(new Callable<Channel>() {
      @Override
      public Channel call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Channel _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Channel(_cursor);
          } else {
            _result = null;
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

  @Override
  public List<Channel> getChannelsByEpgId(final long epgId) {
    final String _sql = "SELECT * FROM channel WHERE id_epg = ? ORDER BY channel_order";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, epgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Channel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Channel getFirstChannelWithEpgIdSynchronized(final long epgId) {
    final String _sql = "SELECT * FROM channel WHERE id_epg = ? ORDER BY channel_order LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, epgId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Channel _result;
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_Channel(_cursor);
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
  public List<Channel> getAllChannelsByGroupId(final long groupId) {
    final String _sql = "SELECT channel.* FROM channel INNER JOIN group_channel ON group_channel.idChannel = channel.id WHERE group_channel.idGroup = ? ORDER BY group_channel.order_channel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Channel> _result = new ArrayList<Channel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_Channel(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  private Channel __entityCursorConverter_Channel(Cursor _cursor) {
    final Channel _entity = new Channel();
    final int _cursorIndexOfId = _cursor.getColumnIndex("id");
    if (_cursorIndexOfId != -1) {
      _entity.setId(_cursor.getLong(_cursorIndexOfId));
    }
    final int _cursorIndexOfName = _cursor.getColumnIndex("name");
    if (_cursorIndexOfName != -1) {
      _entity.setName(_cursor.getString(_cursorIndexOfName));
    }
    final int _cursorIndexOfId_epg = _cursor.getColumnIndex("id_epg");
    if (_cursorIndexOfId_epg != -1 && !_cursor.isNull(_cursorIndexOfId_epg)) {
      _entity.setId_epg(_cursor.getLong(_cursorIndexOfId_epg));
    }
    final int _cursorIndexOfTimeshift = _cursor.getColumnIndex("timeshift");
    if (_cursorIndexOfTimeshift != -1 && !_cursor.isNull(_cursorIndexOfTimeshift)) {
      _entity.setTimeshift(_cursor.getInt(_cursorIndexOfTimeshift) != 0);
    }
    final int _cursorIndexOfCatchup_length = _cursor.getColumnIndex("catchup_length");
    if (_cursorIndexOfCatchup_length != -1 && !_cursor.isNull(_cursorIndexOfCatchup_length)) {
      _entity.setCatchup_length(_cursor.getInt(_cursorIndexOfCatchup_length));
    }
    final int _cursorIndexOfPvr = _cursor.getColumnIndex("pvr");
    if (_cursorIndexOfPvr != -1 && !_cursor.isNull(_cursorIndexOfPvr)) {
      _entity.setPvr(_cursor.getInt(_cursorIndexOfPvr) != 0);
    }
    final int _cursorIndexOfChannel_order = _cursor.getColumnIndex("channel_order");
    if (_cursorIndexOfChannel_order != -1 && !_cursor.isNull(_cursorIndexOfChannel_order)) {
      _entity.setChannel_order(_cursor.getInt(_cursorIndexOfChannel_order));
    }
    final int _cursorIndexOfContent_sources = _cursor.getColumnIndex("content_sources");
    if (_cursorIndexOfContent_sources != -1) {
      _entity.setContent_sources(_cursor.getString(_cursorIndexOfContent_sources));
    }
    final int _cursorIndexOfOrder = _cursor.getColumnIndex("order");
    if (_cursorIndexOfOrder != -1) {
      _entity.setOrder(__orderConverter.toOrder(_cursor.getString(_cursorIndexOfOrder)));
    }
    final int _cursorIndexOfIsRadio = _cursor.getColumnIndex("isRadio");
    if (_cursorIndexOfIsRadio != -1) {
      _entity.setRadio(_cursor.getInt(_cursorIndexOfIsRadio) != 0);
    }
    final int _cursorIndexOfHd = _cursor.getColumnIndex("hd");
    if (_cursorIndexOfHd != -1) {
      _entity.setHd(_cursor.getInt(_cursorIndexOfHd) != 0);
    }
    final int _cursorIndexOfLockEnabled = _cursor.getColumnIndex("lock_enabled");
    if (_cursorIndexOfLockEnabled != -1 && !_cursor.isNull(_cursorIndexOfLockEnabled)) {
      final ParentalLock _tmpLock = new ParentalLock();
      _tmpLock.setEnabled(_cursor.getInt(_cursorIndexOfLockEnabled) != 0);
      _tmpLock.setFrom(_cursor.getString(_cursor.getColumnIndexOrThrow("lock_from")));
      _tmpLock.setTo(_cursor.getString(_cursor.getColumnIndexOrThrow("lock_to")));
      _entity.setParental_lock(_tmpLock);
    }
    final int _cursorIndexOfBroadcast_time_from = _cursor.getColumnIndex("broadcast_time_from");
    if (_cursorIndexOfBroadcast_time_from != -1 && !_cursor.isNull(_cursorIndexOfBroadcast_time_from)) {
      _entity.setBroadcast_time_from(_cursor.getLong(_cursorIndexOfBroadcast_time_from));
    }
    final int _cursorIndexOfBroadcast_time_to = _cursor.getColumnIndex("broadcast_time_to");
    if (_cursorIndexOfBroadcast_time_to != -1 && !_cursor.isNull(_cursorIndexOfBroadcast_time_to)) {
      _entity.setBroadcast_time_to(_cursor.getLong(_cursorIndexOfBroadcast_time_to));
    }
    return _entity;
  }
}
