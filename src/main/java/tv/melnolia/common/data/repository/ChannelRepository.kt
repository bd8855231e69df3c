/*
 * Singleton facade over ChannelDao. The blocking lookups pass straight through. The Maybe and
 * Single variants wrap the same DAO calls in fromCallable, so the query runs only when subscribed
 * and on whatever scheduler the caller picks.
 */
package tv.melnolia.common.data.repository

import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.database.ChannelDao
import tv.melnolia.common.data.database.GroupChannelDao
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.util.Config

@Singleton
class ChannelRepository @Inject constructor(
    private val dao: ChannelDao,
    private val groupChannelDao: GroupChannelDao,
    private val config: Config
) {
    fun getChannelById(id: Long): Channel? = dao.getChannelById(id)

    fun getMaybeChannelById(id: Long): Maybe<Channel> = dao.getMaybeChannelById(id)

    fun getFirstChannelWithEpgIdSynchronized(epgId: Long): Channel? = dao.getFirstChannelWithEpgIdSynchronized(epgId)

    /** Completes empty when no channel broadcasts the epg id. */
    fun getFirstChannelByEpgId(epgId: Long): Maybe<Channel> =
        Maybe.fromCallable { dao.getFirstChannelWithEpgIdSynchronized(epgId) }

    fun getChannelsByEpgId(epgId: Long): List<Channel> = dao.getChannelsByEpgId(epgId)

    /**
     * Maybe.fromCallable completes empty only when the call returns null. An empty list is still
     * emitted as a success, so callers must check isEmpty themselves.
     */
    fun getMaybeChannelsByEpgId(epgId: Long): Maybe<List<Channel>> = Maybe.fromCallable { dao.getChannelsByEpgId(epgId) }

    /** The group's channels in the group's order. */
    fun getAllChannelsByGroupId(groupId: Long): Single<List<Channel>> =
        Single.fromCallable { dao.getAllChannelsByGroupId(groupId) }
}
