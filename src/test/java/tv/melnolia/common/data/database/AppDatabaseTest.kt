/*
 * Builds the Room AppDatabase under its real name in the Robolectric application and checks its
 * DAOs directly. The tests cover channels with their protocol order and parental lock, groups and
 * group membership, records and recently watched rows, and EPG id queries. setUp builds the
 * database before each test and tearDown closes it. Main-thread queries are allowed, so the
 * synchronous DAO calls and blockingGet run on the test thread.
 */
package tv.melnolia.common.data.database

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.melnolia.common.model.entity.ApiChannelProtocol
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.EpgIdQuery
import tv.melnolia.common.model.entity.GroupCh
import tv.melnolia.common.model.entity.GroupChannel
import tv.melnolia.common.model.entity.ParentalLock
import tv.melnolia.common.model.entity.RecentlyWatched
import tv.melnolia.common.model.entity.Recorded

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    @Before
    fun setUp() {
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java, AppDatabase.NAME)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun tearDown() = db.close()

    /**
     * Name and channel_order are derived from the id, and the protocol order is always hls then
     * dash, so the stored list can be checked.
     */
    private fun channel(id: Long, epgId: Long, catchup: Int?, lock: ParentalLock? = null) = Channel(
        id = id, name = "Channel $id", id_epg = epgId, catchup_length = catchup, channel_order = id.toInt(),
        order = listOf(ApiChannelProtocol("hls"), ApiChannelProtocol("dash")), parental_lock = lock
    )

    @Test
    fun storesChannelsWithTheirGroups() {
        val locked = ParentalLock(true, "22:00", "06:00")
        // Channels 2 and 3 share epg id 200. Catchup lengths are inserted as 24, 72 and 0.
        db.channelDao().insert(listOf(channel(1, 100, 24), channel(2, 200, 72, locked), channel(3, 200, 0)))
        db.groupChDao().insert(listOf(GroupCh(1, "TV"), GroupCh(2, "Radio")))
        // Membership rows: group 1 holds channel 2 at position 0 and channel 1 at position 1;
        // group 2 holds channel 3.
        db.groupChannelDao().insert(listOf(GroupChannel(null, 2, 1, 0), GroupChannel(null, 1, 1, 1), GroupChannel(null, 3, 2, 0)))

        val stored = db.channelDao().getChannelById(2)!!
        assertEquals(listOf("hls", "dash"), stored.order.map { it.protocol })
        assertEquals(locked, stored.parental_lock)
        assertNull(db.channelDao().getChannelById(1)!!.parental_lock)
        assertEquals(3L, db.channelDao().channelsCount)
        assertEquals(2, db.channelDao().distinctChannels.size)
        // The distinct catchup values come back as 0, 24, 72, although they were inserted as 24,
        // 72, 0.
        assertEquals(listOf(0, 24, 72), db.channelDao().distinctCatchupLength.blockingGet().map { it.catchup_length })
        // Of the two channels on epg id 200, channel 2 is expected first.
        assertEquals(2L, db.channelDao().getFirstChannelWithEpgIdSynchronized(200)!!.id)

        // A group's channels come in the group's order, not the channels' own order.
        assertEquals(listOf(2L, 1L), db.channelDao().getAllChannelsByGroupId(1).map { it.id })
        assertEquals(2L, db.groupChannelDao().getGroupByIdChannel(3)!!.idGroup)
        assertEquals(listOf("TV", "Radio"), db.groupChDao().getAll().blockingGet().map { it.name })

        // Rows of channels that are gone are pruned.
        db.channelDao().deleteAll()
        db.channelDao().insert(listOf(channel(1, 100, 24)))
        // After the reinsert only channel 1 exists, so the rows for channels 2 and 3 are dropped
        // and group 2 is left empty.
        db.groupChannelDao().deleteAllUnusedChannels()
        assertEquals(listOf(1L), db.groupChannelDao().getAllByGroupId(1).map { it.idChannel })
        assertTrue(db.groupChannelDao().getAllByGroupId(2).isEmpty())
    }

    @Test
    fun storesRecordsAndRecentlyWatched() {
        val recorded = Recorded(id = 7, id_channel = 1, id_epg = 100, id_broadcast = 55, name = "Film", start = 1000, end = 4600)
        // The second record is a copy with another id and broadcast, marked toDelete.
        db.recordedDao().insert(listOf(recorded, recorded.copy(id = 8, id_broadcast = 56, toDelete = true)))

        // The record marked for deletion is left out of getAllRecords and appears only in
        // recordsToDelete.
        assertEquals(listOf(7L), db.recordedDao().getAllRecords().blockingGet().map { it.id })
        assertEquals(listOf(8L), db.recordedDao().recordsToDelete.blockingGet().map { it.id })
        assertEquals(recorded, db.recordedDao().getRecordedByEpg(55, 1))
        // Lookup by broadcast 56 gives null although record 8 has that broadcast, the one marked
        // for deletion.
        assertNull(db.recordedDao().getRecordedByBroadcastId(56))
        // start 1000 and end 4600 are 3600 seconds apart, which toEpg reports as a length of 60.
        assertEquals(60, recorded.toEpg().length)

        db.recentlyWatchedDao().insert(
            RecentlyWatched(null, 1, 55, 120, 5000, genre = null, country = null, description = null, name = "Film", year = null, thumbnailUrl300 = null)
        )
        val watched = db.recentlyWatchedDao().getRecentlyWatchedByBroadcastId(55)!!
        assertEquals(120L, watched.last_offset)
        // added_offline was not passed, and it reads back as false.
        assertFalse(watched.added_offline)
        assertEquals(listOf(55L), db.recentlyWatchedDao().getAll().blockingGet().map { it.broadcast_id })
    }

    @Test
    fun lockedEpgIdQueriesCountOnlyWhenUnlocked() {
        db.epgIdQueryDao().insert(EpgIdQuery("100,200"))
        // The first query keeps is_unlocked at its default; the second is unlocked.
        db.epgIdQueryDao().insert(EpgIdQuery("300", is_unlocked = true))

        assertEquals(listOf("100,200"), db.epgIdQueryDao().getEpgIds(false).map { it.epg_ids })
        // Asking with true returns both rows, while false returned only the query that is not
        // unlocked.
        assertEquals(2, db.epgIdQueryDao().getEpgIdsAsync(true).blockingGet().size)
    }
}
