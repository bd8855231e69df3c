package tv.melnolia.common.data.repository

import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.database.TipDao
import tv.melnolia.common.model.entity.Tip

@Singleton
class TipRepository @Inject constructor(private val tipDao: TipDao) {
    /** Counts one more showing of the tip; the first showing stamps when it was added. */
    fun addNextTipShown(id: Long): Completable = Completable.fromAction {
        val tip = tipDao.getTipById(id) ?: Tip(id, System.currentTimeMillis() / 1000, 0)
        tip.count++
        tipDao.insert(tip)
    }
}
