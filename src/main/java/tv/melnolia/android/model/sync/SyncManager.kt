package tv.melnolia.android.model.sync

import android.content.res.Resources

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicBoolean

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

import tv.melnolia.android.MyApplication
import tv.melnolia.common.util.Config

/**
 * Starts synchronizations: each runs the SyncAdapter on an io thread, one at a time. A request
 * while one runs is dropped; its SyncFinishedEvent answers both.
 */
@Singleton
class SyncManager @Inject constructor(
    private val config: Config,
    @Suppress("UNUSED_PARAMETER") application: MyApplication,
    @Suppress("UNUSED_PARAMETER") resources: Resources
) {
    private val adapter by lazy { SyncAdapter() }
    private val running = AtomicBoolean(false)

    /** Runs a sync now, unless no user is logged in or a sync is already running. */
    fun startSyncImmediately() {
        if (!config.isUserLoggedIn || !running.compareAndSet(false, true)) return
        Completable.fromAction { adapter.onPerformSync() }
            .subscribeOn(Schedulers.io())
            .doFinally { running.set(false) }
            .subscribe({}, { Timber.e(it) })
    }
}
