package tv.melnolia.android.util

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import androidx.fragment.app.Fragment
import io.reactivex.Maybe
import tv.melnolia.android.MyApplication
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.recording.RecordingPresenter
import tv.melnolia.common.data.repository.RecordedRepository
import tv.melnolia.common.model.Model
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.params
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent
import tv.melnolia.common.model.rxbus.RxBus
import tv.melnolia.common.util.subscribeSafe

/**
 * Records a programme or deletes its record through [Model], tells the app (RecordedUpdateEvent)
 * and the [callback] (the record, and the changed programme or null on failure), and shows the
 * outcome as a toast when it has a context.
 */
class RecordManager(
    private val recordedRepository: RecordedRepository,
    private val model: Model,
    private val rxBus: RxBus,
    private val context: Context?,
    private var callback: ((Recorded, Epg?) -> Unit)? = null
) {
    /** The player's form; it shows no toast, the player draws the recorded state itself. */
    @Suppress("UNUSED_PARAMETER")
    constructor(recordedRepository: RecordedRepository, model: Model, rxBus: RxBus, resources: Resources, withView: (Nothing) -> Unit) :
            this(recordedRepository, model, rxBus, null)

    constructor(presenter: BasePresenter<*, *, *>, callback: ((Recorded, Epg?) -> Unit)? = null) :
            this(presenter.recordedRepository, presenter.model, presenter.rxBus, presenter.context, callback)

    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, callback: ((Recorded, Epg?) -> Unit)? = null) : this(injectedPresenter(), callback)

    constructor() : this(injectedPresenter())

    fun updateCallback(callback: (Recorded, Epg?) -> Unit): RecordManager = apply { this.callback = callback }

    /** Deletes the record of this broadcast on this channel if there is one, else records it. */
    fun saveOrDelete(recorded: Recorded) = saveOrDelete(recorded) { it.params == recorded.params }

    /** Like [saveOrDelete], but a record of the broadcast on any channel counts as its record. */
    fun saveOrDeleteWithoutChannel(recorded: Recorded) =
        saveOrDelete(recorded) { it.id_broadcast == recorded.id_broadcast }

    fun onRecordClicked(fragment: Fragment, epg: Epg) = saveOrDelete(epg.asRecorded())

    private fun saveOrDelete(recorded: Recorded, isItsRecord: (Recorded) -> Boolean) {
        recordedRepository.getAllRecords()
            .map { records -> records.find(isItsRecord) ?: recorded }
            .defaultIfEmpty(recorded)
            .flatMap { existing ->
                if (existing.id != null) model.deleteRecord(existing).map { it to R.string.record_deleted }
                else model.addToRecords(recorded).map { it to R.string.record_added }
            }
            .switchIfEmpty(Maybe.error(IllegalStateException("No answer for record ${recorded.id_broadcast}")))
            .subscribeSafe(
                onError = {
                    callback?.invoke(recorded, null)
                    toast(R.string.record_failed)
                },
                onSuccess = { (epg, message) ->
                    rxBus.post(RecordedUpdateEvent(epg))
                    callback?.invoke(recorded, epg)
                    toast(message)
                }
            )
    }

    private fun toast(message: Int) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    private companion object {
        /** The component injects presenters only; a bare RecordingPresenter lends its injected base. */
        fun injectedPresenter() = RecordingPresenter().also { MyApplication.inject(it) }
    }
}
