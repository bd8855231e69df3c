/*
 * Emits the stored channel groups one at a time, dropping groups with a null id or with no rows in
 * GroupChannelDao. Membership is checked with a blocking DAO query for each group, on the thread
 * that consumes the stream.
 */
package tv.melnolia.common.data.repository

import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.database.GroupChDao
import tv.melnolia.common.data.database.GroupChannelDao
import tv.melnolia.common.model.entity.GroupCh

@Singleton
class GroupChRepository @Inject constructor(
    private val groupChDao: GroupChDao,
    private val groupChannelDao: GroupChannelDao
) {
    /** The channel groups that hold at least one channel. */
    fun getAllGroups(): Flowable<GroupCh> =
        groupChDao.getAll()
            .flattenAsFlowable { it }
            .filter { group -> group.id?.let { groupChannelDao.getAllByGroupId(it).isNotEmpty() } == true }
}
