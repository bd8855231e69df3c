/*
 * Defines the on-disk SQLite schema of a Room database with nine tables, checks an existing file
 * against that schema, and hands out nine lazily built DAO objects. createOpenHelper wraps a
 * RoomOpenHelper delegate that creates the tables on a fresh file, drops them on destructive
 * migration, and validates columns, keys and indices after opening or migrating. The delegate also
 * attaches the invalidation tracker when a connection opens. createInvalidationTracker lists the
 * same nine tables so observers can be told of writes, and clearAllTables empties all of them in
 * one transaction. Each DAO getter builds its instance once and shares it with every later caller
 * on any thread.
 */
package tv.melnolia.common.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class that the Room builder instantiates for AppDatabase. The SQL in
 * createAllTables, the expected TableInfo objects in onValidateSchema, the table list in
 * createInvalidationTracker and the DELETE list in clearAllTables must all describe the same nine
 * tables. If a table or column changes in one place but not the others, validation fails on open,
 * or writes to that table go unobserved, or clearAllTables leaves that table's rows behind.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO instance, null until channelDao() first runs. It is volatile so the unsynchronized
   * null check in the getter sees a fully constructed object once another thread has published it.
   * The eight fields below follow the same rule for their own getters.
   */
  private volatile ChannelDao _channelDao;

  private volatile RecordedDao _recordedDao;

  private volatile RecentlyWatchedDao _recentlyWatchedDao;

  private volatile TagDao _tagDao;

  private volatile TipDao _tipDao;

  private volatile GroupChDao _groupChDao;

  private volatile GroupChannelDao _groupChannelDao;

  private volatile EpgIdQueryDao _epgIdQueryDao;

  private volatile CountryDao _countryDao;

  /**
   * Builds the SupportSQLiteOpenHelper that Room uses for every connection. The RoomOpenHelper
   * callback decides between create, migrate and validate when the file is opened. The two strings
   * passed after the delegate are the identity hashes it compares with the value stored in
   * room_master_table. The first string must match the hash written by createAllTables, or a
   * freshly created file would be treated as a different schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 41 is the schema version (41 added the unique group_channel (idGroup, idChannel) index).
    // Any change to the tables or indices below needs a higher number
    // and a matching migration, or Room falls back to whatever the builder configured for that
    // case.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(41) {
      // Runs on a brand-new file, and again after dropAllTables during a destructive migration, so
      // every statement uses IF NOT EXISTS. Tables declared with INTEGER PRIMARY KEY make that
      // column the SQLite rowid. Where the column is nullable, as in recorded, inserting a null id
      // gets a fresh rowid assigned. AUTOINCREMENT, as in recently_watched and groupCh,
      // additionally stops ids of deleted rows from being reused.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `channel` (`id` INTEGER NOT NULL, `name` TEXT, `id_epg` INTEGER, `timeshift` INTEGER, `catchup_length` INTEGER, `pvr` INTEGER, `channel_order` INTEGER, `content_sources` TEXT, `order` TEXT NOT NULL, `isRadio` INTEGER NOT NULL, `hd` INTEGER NOT NULL, `lock_enabled` INTEGER, `lock_from` TEXT, `lock_to` TEXT, `broadcast_time_from` INTEGER, `broadcast_time_to` INTEGER, PRIMARY KEY(`id`))");
        // The five channel indices must match the index set in onValidateSchema exactly, by name,
        // uniqueness and column order. A missing or renamed index makes validation fail even if
        // every column is correct.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `channel_fetch_by_global_id_index` ON `channel` (`id_epg`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `channel_fetch_by_id_index` ON `channel` (`id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `channel_order_index` ON `channel` (`channel_order`)");
        // Column order in a composite index matters to SQLite. Lookups filtered on catchup_length,
        // or on catchup_length and id_epg, can use this index; a lookup on id_epg alone cannot use
        // it as a prefix.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `channel_distinct_catchup_index` ON `channel` (`catchup_length`, `id_epg`, `id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `channel_distinct_catchup_ids_index` ON `channel` (`catchup_length`, `id_epg`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recorded` (`id` INTEGER, `id_channel` INTEGER NOT NULL, `id_epg` INTEGER NOT NULL, `id_broadcast` INTEGER NOT NULL, `id_program` INTEGER, `id_serie` INTEGER, `id_episode` INTEGER, `name` TEXT, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `poster_address` TEXT, `short_description` TEXT, `locked` INTEGER NOT NULL, `playable` INTEGER, `date_expired` INTEGER, `date_created` INTEGER, `date_updated` INTEGER, `toDelete` INTEGER NOT NULL, `csfdRating` INTEGER, `genre` TEXT, `year` TEXT, `country` TEXT, `detailAdded` INTEGER NOT NULL, `recentlyWatchedId` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recently_watched` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `channel_id` INTEGER NOT NULL, `broadcast_id` INTEGER NOT NULL, `last_offset` INTEGER NOT NULL, `last_updated` INTEGER NOT NULL, `added_offline` INTEGER NOT NULL, `genre` TEXT, `csfd` INTEGER NOT NULL, `epg_id` INTEGER NOT NULL, `length` INTEGER NOT NULL, `broadcast_start` INTEGER NOT NULL, `country` TEXT, `description` TEXT, `name` TEXT, `year` TEXT, `program_id` INTEGER NOT NULL, `broadcast_end` INTEGER NOT NULL, `thumbnailUrl300` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `show_in_dashboard` INTEGER NOT NULL, `weight` INTEGER NOT NULL, `posterUrl` TEXT, `iconUrl` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tip` (`id` INTEGER NOT NULL, `firstAdded` INTEGER NOT NULL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groupCh` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT NOT NULL, `system` INTEGER NOT NULL)");
        // group_channel repeats the channel columns next to its own link columns. Here every
        // copied column is nullable, including order, isRadio and hd, which are NOT NULL in
        // channel. The validation map below mirrors that difference, so the two tables must be
        // kept in step separately.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `group_channel` (`id_group_channel` INTEGER PRIMARY KEY AUTOINCREMENT, `idChannel` INTEGER NOT NULL, `idGroup` INTEGER NOT NULL, `order_channel` INTEGER NOT NULL, `id` INTEGER, `name` TEXT, `id_epg` INTEGER, `timeshift` INTEGER, `catchup_length` INTEGER, `pvr` INTEGER, `channel_order` INTEGER, `content_sources` TEXT, `order` TEXT, `isRadio` INTEGER, `hd` INTEGER, `lock_enabled` INTEGER, `lock_from` TEXT, `lock_to` TEXT, `broadcast_time_from` INTEGER, `broadcast_time_to` INTEGER)");
        // Unique over the pair (idGroup, idChannel). A channel can therefore appear at most once
        // in a given group, but in any number of different groups. Inserting a second row with the
        // same pair hits this constraint.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_channel_idGroup_idChannel` ON `group_channel` (`idGroup`, `idChannel`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `epg_id_query` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `catchup` INTEGER NOT NULL, `epg_ids` TEXT NOT NULL, `is_unlocked` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table stores the schema identity hash that RoomOpenHelper reads on every
        // later open. The INSERT OR REPLACE keeps a single row with a fixed id, so re-running
        // createAllTables overwrites the hash instead of adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6d1f0c8a2b4e47e0a3c95b1f7e2d4a61')");
      }

      // Used when the builder allows destructive migration and no migration path exists. Every
      // table is dropped, then each registered callback gets onDestructiveMigration with the
      // now-empty database. RoomOpenHelper then recreates the tables through createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `channel`");
        _db.execSQL("DROP TABLE IF EXISTS `recorded`");
        _db.execSQL("DROP TABLE IF EXISTS `recently_watched`");
        _db.execSQL("DROP TABLE IF EXISTS `tag`");
        _db.execSQL("DROP TABLE IF EXISTS `tip`");
        _db.execSQL("DROP TABLE IF EXISTS `groupCh`");
        _db.execSQL("DROP TABLE IF EXISTS `group_channel`");
        _db.execSQL("DROP TABLE IF EXISTS `epg_id_query`");
        _db.execSQL("DROP TABLE IF EXISTS `country`");
        // mCallbacks is null when the builder registered no callbacks, so each loop checks it
        // before iterating. The index loop calls the callbacks in registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Notifies registered callbacks after a fresh file has been created. It is not called when
      // an existing file is opened or migrated.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration. mDatabase must be assigned before
      // anything reads through the RoomDatabase. The invalidation tracker is initialised on this
      // connection before user callbacks run, so it is in place when onOpen callbacks touch the
      // database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before migrations run. It removes Room's FTS content-sync triggers so that tables
      // can be altered without old triggers referring to them.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the expected layout of each table with what TableInfo.read finds in the file, in
      // order: channel, recorded, recently_watched, tag, tip, groupCh, group_channel,
      // epg_id_query, country. It returns at the first mismatch with a message showing the
      // expected and found layouts, so later tables are not checked in that call. The result is
      // valid only if all nine match. Column maps are keyed by name, so the order of columns in
      // the CREATE statements does not affect the comparison.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsChannel = new HashMap<String, TableInfo.Column>(16);
        // Column arguments are name, SQL type, not-null flag, primary-key position (0 when not
        // part of the key), default value and origin. Here id is NOT NULL and key position 1,
        // matching PRIMARY KEY(id) declared with NOT NULL in createAllTables.
        _columnsChannel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("id_epg", new TableInfo.Column("id_epg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("timeshift", new TableInfo.Column("timeshift", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("catchup_length", new TableInfo.Column("catchup_length", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("pvr", new TableInfo.Column("pvr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("channel_order", new TableInfo.Column("channel_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("content_sources", new TableInfo.Column("content_sources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The not-null flags must mirror the DDL. order, isRadio and hd are true because channel
        // declares them NOT NULL; the other columns without NOT NULL are false.
        _columnsChannel.put("order", new TableInfo.Column("order", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("isRadio", new TableInfo.Column("isRadio", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("hd", new TableInfo.Column("hd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("lock_enabled", new TableInfo.Column("lock_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("lock_from", new TableInfo.Column("lock_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("lock_to", new TableInfo.Column("lock_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("broadcast_time_from", new TableInfo.Column("broadcast_time_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChannel.put("broadcast_time_to", new TableInfo.Column("broadcast_time_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are declared on any table, so each foreign-key set is empty. The file
        // must also have none, or equality fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysChannel = new HashSet<TableInfo.ForeignKey>(0);
        // The boolean in each Index is the unique flag. All five channel indices are non-unique,
        // matching the plain CREATE INDEX statements.
        final HashSet<TableInfo.Index> _indicesChannel = new HashSet<TableInfo.Index>(5);
        _indicesChannel.add(new TableInfo.Index("channel_fetch_by_global_id_index", false, Arrays.asList("id_epg")));
        _indicesChannel.add(new TableInfo.Index("channel_fetch_by_id_index", false, Arrays.asList("id")));
        _indicesChannel.add(new TableInfo.Index("channel_order_index", false, Arrays.asList("channel_order")));
        _indicesChannel.add(new TableInfo.Index("channel_distinct_catchup_index", false, Arrays.asList("catchup_length", "id_epg", "id")));
        _indicesChannel.add(new TableInfo.Index("channel_distinct_catchup_ids_index", false, Arrays.asList("catchup_length", "id_epg")));
        final TableInfo _infoChannel = new TableInfo("channel", _columnsChannel, _foreignKeysChannel, _indicesChannel);
        final TableInfo _existingChannel = TableInfo.read(_db, "channel");
        // TableInfo.equals compares columns, foreign keys and indices. A table that is absent from
        // the file is read back as a TableInfo with no columns, so it fails here too.
        if (! _infoChannel.equals(_existingChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "channel(tv.melnolia.common.model.entity.Channel).\n"
                  + " Expected:\n" + _infoChannel + "\n"
                  + " Found:\n" + _existingChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsRecorded = new HashMap<String, TableInfo.Column>(24);
        // recorded.id is key position 1 but not-null false, because the DDL declares it INTEGER
        // with PRIMARY KEY(id) and no NOT NULL. Changing either the DDL or this flag alone would
        // fail validation.
        _columnsRecorded.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("id_channel", new TableInfo.Column("id_channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("id_epg", new TableInfo.Column("id_epg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("id_broadcast", new TableInfo.Column("id_broadcast", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("id_program", new TableInfo.Column("id_program", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("id_serie", new TableInfo.Column("id_serie", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("id_episode", new TableInfo.Column("id_episode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("poster_address", new TableInfo.Column("poster_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("short_description", new TableInfo.Column("short_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("locked", new TableInfo.Column("locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("playable", new TableInfo.Column("playable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("date_expired", new TableInfo.Column("date_expired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("date_created", new TableInfo.Column("date_created", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("date_updated", new TableInfo.Column("date_updated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("toDelete", new TableInfo.Column("toDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("csfdRating", new TableInfo.Column("csfdRating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("detailAdded", new TableInfo.Column("detailAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecorded.put("recentlyWatchedId", new TableInfo.Column("recentlyWatchedId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecorded = new HashSet<TableInfo.ForeignKey>(0);
        // An empty index set means the file's recorded table must have no indices at all. An index
        // added to the file by hand would fail validation.
        final HashSet<TableInfo.Index> _indicesRecorded = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecorded = new TableInfo("recorded", _columnsRecorded, _foreignKeysRecorded, _indicesRecorded);
        final TableInfo _existingRecorded = TableInfo.read(_db, "recorded");
        if (! _infoRecorded.equals(_existingRecorded)) {
          return new RoomOpenHelper.ValidationResult(false, "recorded(tv.melnolia.common.model.entity.Recorded).\n"
                  + " Expected:\n" + _infoRecorded + "\n"
                  + " Found:\n" + _existingRecorded);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentlyWatched = new HashMap<String, TableInfo.Column>(18);
        // recently_watched.id is declared inline as INTEGER PRIMARY KEY AUTOINCREMENT without NOT
        // NULL, so it is expected here as nullable with key position 1.
        _columnsRecentlyWatched.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("broadcast_id", new TableInfo.Column("broadcast_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("last_offset", new TableInfo.Column("last_offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("added_offline", new TableInfo.Column("added_offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("csfd", new TableInfo.Column("csfd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("epg_id", new TableInfo.Column("epg_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("length", new TableInfo.Column("length", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("broadcast_start", new TableInfo.Column("broadcast_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("year", new TableInfo.Column("year", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("program_id", new TableInfo.Column("program_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("broadcast_end", new TableInfo.Column("broadcast_end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentlyWatched.put("thumbnailUrl300", new TableInfo.Column("thumbnailUrl300", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentlyWatched = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentlyWatched = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentlyWatched = new TableInfo("recently_watched", _columnsRecentlyWatched, _foreignKeysRecentlyWatched, _indicesRecentlyWatched);
        final TableInfo _existingRecentlyWatched = TableInfo.read(_db, "recently_watched");
        if (! _infoRecentlyWatched.equals(_existingRecentlyWatched)) {
          return new RoomOpenHelper.ValidationResult(false, "recently_watched(tv.melnolia.common.model.entity.RecentlyWatched).\n"
                  + " Expected:\n" + _infoRecentlyWatched + "\n"
                  + " Found:\n" + _existingRecentlyWatched);
        }
        final HashMap<String, TableInfo.Column> _columnsTag = new HashMap<String, TableInfo.Column>(7);
        // tag has no nullable key. Its type and name columns are NOT NULL in the DDL and true
        // here, while posterUrl and iconUrl are nullable.
        _columnsTag.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("show_in_dashboard", new TableInfo.Column("show_in_dashboard", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("weight", new TableInfo.Column("weight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("posterUrl", new TableInfo.Column("posterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTag.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTag = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTag = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTag = new TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag);
        final TableInfo _existingTag = TableInfo.read(_db, "tag");
        if (! _infoTag.equals(_existingTag)) {
          return new RoomOpenHelper.ValidationResult(false, "tag(tv.melnolia.common.model.entity.Tag).\n"
                  + " Expected:\n" + _infoTag + "\n"
                  + " Found:\n" + _existingTag);
        }
        final HashMap<String, TableInfo.Column> _columnsTip = new HashMap<String, TableInfo.Column>(3);
        // tip has three columns, all NOT NULL, with id as its single-column primary key.
        _columnsTip.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("firstAdded", new TableInfo.Column("firstAdded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTip.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTip = new TableInfo("tip", _columnsTip, _foreignKeysTip, _indicesTip);
        final TableInfo _existingTip = TableInfo.read(_db, "tip");
        if (! _infoTip.equals(_existingTip)) {
          return new RoomOpenHelper.ValidationResult(false, "tip(tv.melnolia.common.model.entity.Tip).\n"
                  + " Expected:\n" + _infoTip + "\n"
                  + " Found:\n" + _existingTip);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupCh = new HashMap<String, TableInfo.Column>(3);
        // The groupCh id follows the same inline AUTOINCREMENT pattern as recently_watched, so it
        // is a nullable key at position 1.
        _columnsGroupCh.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCh.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupCh.put("system", new TableInfo.Column("system", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupCh = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupCh = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupCh = new TableInfo("groupCh", _columnsGroupCh, _foreignKeysGroupCh, _indicesGroupCh);
        final TableInfo _existingGroupCh = TableInfo.read(_db, "groupCh");
        if (! _infoGroupCh.equals(_existingGroupCh)) {
          return new RoomOpenHelper.ValidationResult(false, "groupCh(tv.melnolia.common.model.entity.GroupCh).\n"
                  + " Expected:\n" + _infoGroupCh + "\n"
                  + " Found:\n" + _existingGroupCh);
        }
        final HashMap<String, TableInfo.Column> _columnsGroupChannel = new HashMap<String, TableInfo.Column>(20);
        // id_group_channel is the key of group_channel. The id column further down is a plain
        // nullable column with key position 0, not part of the key.
        _columnsGroupChannel.put("id_group_channel", new TableInfo.Column("id_group_channel", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("idChannel", new TableInfo.Column("idChannel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("idGroup", new TableInfo.Column("idGroup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("order_channel", new TableInfo.Column("order_channel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("id_epg", new TableInfo.Column("id_epg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("timeshift", new TableInfo.Column("timeshift", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("catchup_length", new TableInfo.Column("catchup_length", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("pvr", new TableInfo.Column("pvr", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("channel_order", new TableInfo.Column("channel_order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("content_sources", new TableInfo.Column("content_sources", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("order", new TableInfo.Column("order", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("isRadio", new TableInfo.Column("isRadio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("hd", new TableInfo.Column("hd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("lock_enabled", new TableInfo.Column("lock_enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("lock_from", new TableInfo.Column("lock_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("lock_to", new TableInfo.Column("lock_to", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("broadcast_time_from", new TableInfo.Column("broadcast_time_from", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupChannel.put("broadcast_time_to", new TableInfo.Column("broadcast_time_to", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupChannel = new HashSet<TableInfo.Index>(1);
        // The only unique index expected in the schema. Its columns must be listed as idGroup then
        // idChannel, the same order as the CREATE UNIQUE INDEX statement.
        _indicesGroupChannel.add(new TableInfo.Index("index_group_channel_idGroup_idChannel", true, Arrays.asList("idGroup", "idChannel")));
        final TableInfo _infoGroupChannel = new TableInfo("group_channel", _columnsGroupChannel, _foreignKeysGroupChannel, _indicesGroupChannel);
        final TableInfo _existingGroupChannel = TableInfo.read(_db, "group_channel");
        if (! _infoGroupChannel.equals(_existingGroupChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "group_channel(tv.melnolia.common.model.entity.GroupChannel).\n"
                  + " Expected:\n" + _infoGroupChannel + "\n"
                  + " Found:\n" + _existingGroupChannel);
        }
        final HashMap<String, TableInfo.Column> _columnsEpgIdQuery = new HashMap<String, TableInfo.Column>(4);
        // epg_id_query uses the inline AUTOINCREMENT key. Its remaining three columns are all NOT
        // NULL.
        _columnsEpgIdQuery.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpgIdQuery.put("catchup", new TableInfo.Column("catchup", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpgIdQuery.put("epg_ids", new TableInfo.Column("epg_ids", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEpgIdQuery.put("is_unlocked", new TableInfo.Column("is_unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEpgIdQuery = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEpgIdQuery = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEpgIdQuery = new TableInfo("epg_id_query", _columnsEpgIdQuery, _foreignKeysEpgIdQuery, _indicesEpgIdQuery);
        final TableInfo _existingEpgIdQuery = TableInfo.read(_db, "epg_id_query");
        if (! _infoEpgIdQuery.equals(_existingEpgIdQuery)) {
          return new RoomOpenHelper.ValidationResult(false, "epg_id_query(tv.melnolia.common.model.entity.EpgIdQuery).\n"
                  + " Expected:\n" + _infoEpgIdQuery + "\n"
                  + " Found:\n" + _existingEpgIdQuery);
        }
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(2);
        // country has a NOT NULL integer key and a NOT NULL name.
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "country");
        if (! _infoCountry.equals(_existingCountry)) {
          return new RoomOpenHelper.ValidationResult(false, "country(tv.melnolia.common.model.entity.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // Reached only after all nine tables matched. A null message accompanies a true result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // No work is done after migrations. Triggers dropped in onPreMigrate are not recreated here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "6d1f0c8a2b4e47e0a3c95b1f7e2d4a61", "b4e4dedd1dd4f4af9b9c18bbc55ad8cd");
    // configuration.name becomes the database file name. With a null name, the framework SQLite
    // open helper keeps the database in memory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the concrete SQLite implementation is
    // chosen there and not in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the nine tables the tracker may watch. There are no shadow tables and no views, so
   * both maps are empty. A table left out of this list cannot be observed, because Room rejects
   * observers on unknown table names. Writes to such a table would also produce no notifications.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "channel","recorded","recently_watched","tag","tip","groupCh","group_channel","epg_id_query","country");
  }

  /**
   * Empties every table but keeps the schema. The transaction makes the nine DELETEs apply
   * together; if one throws before setTransactionSuccessful, endTransaction rolls them all back.
   * No foreign keys are declared, so the order of deletions does not matter.
   */
  @Override
  public void clearAllTables() {
    // Fails fast when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `channel`");
      _db.execSQL("DELETE FROM `recorded`");
      _db.execSQL("DELETE FROM `recently_watched`");
      _db.execSQL("DELETE FROM `tag`");
      _db.execSQL("DELETE FROM `tip`");
      _db.execSQL("DELETE FROM `groupCh`");
      _db.execSQL("DELETE FROM `group_channel`");
      _db.execSQL("DELETE FROM `epg_id_query`");
      _db.execSQL("DELETE FROM `country`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs in the finally block, so it also runs after a failed DELETE. The
      // returned cursor is closed straight away because only the side effect of writing the WAL
      // back to the main file is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called while an outer
      // transaction is still open, endTransaction only closed the nested one, and the VACUUM is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. The first read avoids locking once the DAO exists. The second
   * check inside synchronized(this) stops two threads that both saw null from building two
   * instances. For example, threads A and B call at once: A locks and creates the DAO, then B
   * locks, finds it non-null and returns A's instance.
   */
  @Override
  public ChannelDao channelDao() {
    if (_channelDao != null) {
      return _channelDao;
    } else {
      synchronized(this) {
        if(_channelDao == null) {
          _channelDao = new ChannelDao_Impl(this);
        }
        return _channelDao;
      }
    }
  }

  /**
   * Same lazy pattern as channelDao. Every caller receives one shared RecordedDao_Impl bound to
   * this database.
   */
  @Override
  public RecordedDao recordedDao() {
    if (_recordedDao != null) {
      return _recordedDao;
    } else {
      synchronized(this) {
        if(_recordedDao == null) {
          _recordedDao = new RecordedDao_Impl(this);
        }
        return _recordedDao;
      }
    }
  }

  /**
   * One RecentlyWatchedDao_Impl per database instance, created on first use under the database's
   * own monitor.
   */
  @Override
  public RecentlyWatchedDao recentlyWatchedDao() {
    if (_recentlyWatchedDao != null) {
      return _recentlyWatchedDao;
    } else {
      synchronized(this) {
        if(_recentlyWatchedDao == null) {
          _recentlyWatchedDao = new RecentlyWatchedDao_Impl(this);
        }
        return _recentlyWatchedDao;
      }
    }
  }

  /**
   * The lock is the database object, shared by all nine getters. Concurrent first calls to
   * different DAOs therefore wait for each other briefly, but only until each field is set.
   */
  @Override
  public TagDao tagDao() {
    if (_tagDao != null) {
      return _tagDao;
    } else {
      synchronized(this) {
        if(_tagDao == null) {
          _tagDao = new TagDao_Impl(this);
        }
        return _tagDao;
      }
    }
  }

  /**
   * Returns the cached TipDao after the first call without taking the lock.
   */
  @Override
  public TipDao tipDao() {
    if (_tipDao != null) {
      return _tipDao;
    } else {
      synchronized(this) {
        if(_tipDao == null) {
          _tipDao = new TipDao_Impl(this);
        }
        return _tipDao;
      }
    }
  }

  /**
   * Lazily builds the GroupChDao for the groupCh table on first request.
   */
  @Override
  public GroupChDao groupChDao() {
    if (_groupChDao != null) {
      return _groupChDao;
    } else {
      synchronized(this) {
        if(_groupChDao == null) {
          _groupChDao = new GroupChDao_Impl(this);
        }
        return _groupChDao;
      }
    }
  }

  /**
   * The GroupChannelDao works on group_channel, whose unique (idGroup, idChannel) index limits
   * each channel to one row per group.
   */
  @Override
  public GroupChannelDao groupChannelDao() {
    if (_groupChannelDao != null) {
      return _groupChannelDao;
    } else {
      synchronized(this) {
        if(_groupChannelDao == null) {
          _groupChannelDao = new GroupChannelDao_Impl(this);
        }
        return _groupChannelDao;
      }
    }
  }

  /**
   * Lazily builds the EpgIdQueryDao. Later calls return the same object.
   */
  @Override
  public EpgIdQueryDao epgIdQueryDao() {
    if (_epgIdQueryDao != null) {
      return _epgIdQueryDao;
    } else {
      synchronized(this) {
        if(_epgIdQueryDao == null) {
          _epgIdQueryDao = new EpgIdQueryDao_Impl(this);
        }
        return _epgIdQueryDao;
      }
    }
  }

  /**
   * Last of the nine getters. It uses the same volatile field and lock, so a newly added DAO
   * should follow this pattern to stay safe to call from any thread.
   */
  @Override
  public CountryDao countryDao() {
    if (_countryDao != null) {
      return _countryDao;
    } else {
      synchronized(this) {
        if(_countryDao == null) {
          _countryDao = new CountryDao_Impl(this);
        }
        return _countryDao;
      }
    }
  }
}
