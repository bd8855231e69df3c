/*
 * Reads stored EPG id queries for an unlock state, either as the raw list or merged into one
 * comma-separated id string, synchronously or as a Maybe.
 */
package tv.melnolia.common.data.repository

import io.reactivex.Maybe
import tv.melnolia.common.data.database.EpgIdQueryDao
import tv.melnolia.common.model.entity.EpgIdQuery
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EpgIdQueryRepository @Inject constructor(
    private val epgIdQueryDao: EpgIdQueryDao
) {
    fun getEpgIds(isUnlocked: Boolean): List<EpgIdQuery> = epgIdQueryDao.getEpgIds(isUnlocked)

    /**
     * Each query's epg_ids is appended with a comma between entries, so entries a and b give
     * "a,b"; with no queries the result is empty.
     */
    fun getAllEpgIds(isUnlocked: Boolean) : String {
        val sb = StringBuilder()

        for (epgIdQuery in epgIdQueryDao.getEpgIds(isUnlocked)) {
            if (sb.isNotEmpty()) {
                sb.append(",")
            }
            sb.append(epgIdQuery.epg_ids)
        }

        return sb.toString()
    }

    fun getAllEpgIdsAsync(isUnlocked: Boolean): Maybe<String> {
        // Same joining as getAllEpgIds, done when the DAO's Maybe emits.
        return epgIdQueryDao.getEpgIdsAsync(isUnlocked).map {
            val sb = StringBuilder()

            for (epgIdQuery in it) {
                if (sb.isNotEmpty()) {
                    sb.append(",")
                }
                sb.append(epgIdQuery.epg_ids)
            }

            return@map sb.toString()
        }

    }
}
