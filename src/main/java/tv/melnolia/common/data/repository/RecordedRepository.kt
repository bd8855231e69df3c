/*
 * Singleton that reads recordings from the local RecordedDao and asks the server, through
 * ApiServices, to add or delete them. Reads never touch the network and writes never touch the
 * database, so adding or deleting here does not change the stored list by itself.
 */
package tv.melnolia.common.data.repository

import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.database.RecentlyWatchedDao
import tv.melnolia.common.data.database.RecordedDao
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.model.entity.ApiDeleteRecord
import tv.melnolia.common.model.entity.ApiRecordResponse
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.util.Config

@Singleton
class RecordedRepository @Inject constructor(
    private val recordedDao: RecordedDao,
    private val apiServices: ApiServices,
    private val channelRepository: ChannelRepository,
    private val config: Config,
    private val recentlyWatchedDao: RecentlyWatchedDao
) {
    /** The stored records, latest end first. */
    fun getAllRecords(): Maybe<List<Recorded>> = recordedDao.getAllRecords()

    /** Asks the server to record; data.id of the answer is the new record's id. */
    fun addRecord(recorded: Recorded): Single<ApiRecordResponse> =
        apiServices.addRecord(recorded.id_broadcast, recorded.id_channel)

    /**
     * The server record id identifies the recording, and the stored token goes in the body.
     */
    fun deleteRecord(id: Long): Single<ApiRecordResponse> =
        apiServices.deleteRecord(ApiDeleteRecord(config.token, id))

    /**
     * Carries the Recorded that could not be deleted, so a handler can act on it. The message
     * names that record's id.
     */
    class CannotDeleteRecordException(val recorded: Recorded) : Exception("Cannot delete record ${recorded.id}")
}
