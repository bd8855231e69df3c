package tv.melnolia.android.model.sync

import javax.inject.Inject

import tv.melnolia.android.MyApplication
import tv.melnolia.common.model.Model
import tv.melnolia.common.model.synchronization.Synchronization

/**
 * Performs one synchronization with the API; Synchronization.run posts SyncFinishedEvent on the
 * RxBus. Blocking: call it off the main thread.
 */
class SyncAdapter {
    @Inject
    lateinit var synchronization: Synchronization

    @Inject
    lateinit var model: Model

    init {
        MyApplication.inject(this)
    }

    /** Returns Synchronization's result code (SYNC_SUCCESSFUL, SYNC_SOFT_ERROR...). */
    fun onPerformSync(): Int = synchronization.run()
}
