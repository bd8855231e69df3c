/*
 * Reads tags through TagDao: one per item for the dashboard, one by id, or as a joined text of
 * names for a list of ids.
 */
package tv.melnolia.common.data.repository

import android.content.Context

import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject
import javax.inject.Singleton

import tv.melnolia.common.data.database.TagDao
import tv.melnolia.common.model.entity.Tag

@Singleton
class TagRepository @Inject constructor(
        private val tagDao: TagDao,
        private val context: Context
) {

    /**
     * flattenAsFlowable turns the emitted list into a stream with one item per tag.
     */
    fun getTagsForDashboard(): Flowable<Tag> {
        return tagDao.getTagsForDashboard()
                .flattenAsFlowable { it }
    }

    fun getTagById(tagId: Long): Maybe<Tag> {
        return tagDao.getTagById(tagId)
    }

    fun getTagsStringByIds(tagIds: MutableList<Int>?): String? {
        // Null or empty ids give null rather than text; otherwise names are joined with ", " in
        // DAO order, so Drama and News become "Drama, News", and no matching tags give an empty
        // string.
        if (tagIds == null || tagIds.size == 0) return null
        val sb = StringBuilder()
        tagDao.getTagsByIds(tagIds).forEach {
            if (sb.isNotEmpty()) sb.append(", ")
            sb.append(it.name)
        }
        return sb.toString()
    }
}
