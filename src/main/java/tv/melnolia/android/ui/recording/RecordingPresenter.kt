/*
 * Loads every record, pairs each with its channel's name, and publishes the rows to a diffed list
 * along with a line of hours and minutes used and left. A load runs at creation, on each
 * RecordedUpdateEvent or SyncFinishedEvent from the bus, and whenever loadRecords is called from
 * outside. A row click opens the player through the parent, and the delete button goes to
 * RecordManager.
 */
package tv.melnolia.android.ui.recording

import android.os.Bundle
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import me.tatarka.bindingcollectionadapter2.OnItemBind
import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList
import tv.melnolia.android.BR
import tv.melnolia.android.R
import tv.melnolia.android.ui.base.BasePresenter
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.android.ui.home.Coordinator
import tv.melnolia.android.util.RecordManager
import tv.melnolia.android.util.applyViewModel
import tv.melnolia.common.data.repository.ChannelRepository
import tv.melnolia.common.data.repository.RecordedRepository
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.rxbus.RecordedUpdateEvent
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.model.rxbus.ToolbarTitle
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.subscribeSafe

/**
 * Lists the records with the used and remaining recording capacity; a record plays on click and
 * is deleted through its delete button.
 */
class RecordingPresenter : BasePresenter<RecordingFragment, Coordinator, RecordingPresenter.ViewModel>() {

    @Inject
    lateinit var recordRepo: RecordedRepository

    @Inject
    lateinit var channelRepo: ChannelRepository

    @Inject
    lateinit var config: Config

    /**
     * Created on the first delete click, then reused for the rest of the presenter's life.
     */
    private val recordManager by lazy { RecordManager(this) }

    override fun onCreateViewModel() = ViewModel()

    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        rxBus.register(RecordedUpdateEvent::class).subscribeSafe { loadRecords() }.attach()
        rxBus.register(SyncFinishedEvent::class).subscribeSafe { loadRecords() }.attach()
        // Loads at once instead of waiting for one of the two events above.
        loadRecords()
    }

    override fun loadTitle() {
        rxBus.post(ToolbarTitle(context.getString(R.string.recording_title)))
    }

    fun loadRecords() {
        // An empty source still emits an empty list, so the capacity line is written with zero
        // used; a record whose channel is not found keeps a null channel name.
        recordRepo.getAllRecords()
            .defaultIfEmpty(emptyList())
            .map { records -> records.map { RecordItem(it, channelRepo.getChannelById(it.id_channel)?.name) } }
            .applyViewModel(viewModel)
            .subscribeSafe { items ->
                viewModel.items.update(items)
                val records = items.map { it.record }
                // The spans end minus start are summed as seconds: records of 5400 s and 1800 s
                // give 7200 s, which is 120 minutes, passed on as 2 and 0.
                val usedMinutes = TimeUnit.SECONDS.toMinutes(records.sumOf { it.end - it.start })
                val totalMinutes = config.pvrTotalMinutes
                // Time left is clamped at zero: with 300 total and 120 used minutes it is passed
                // as 3 and 0, and with 320 used it is 0 and 0 rather than negative numbers.
                viewModel.capacity.set(
                    context.getString(
                        R.string.recording_capacity,
                        usedMinutes / 60, usedMinutes % 60,
                        (totalMinutes - usedMinutes).coerceAtLeast(0) / 60, (totalMinutes - usedMinutes).coerceAtLeast(0) % 60
                    )
                )
            }
    }

    fun onRecordClicked(record: Recorded) {
        parent?.openPlayer(record)
    }

    fun onDeleteClicked(record: Recorded) {
        recordManager.saveOrDelete(record)
    }

    /** One row: a record and the name of its channel. */
    class RecordItem(val record: Recorded, val channelName: String?)

    inner class ViewModel : LoadingViewModel() {
        val capacity = ObservableField<String>("")
        val items = DiffObservableList(object : DiffUtil.ItemCallback<RecordItem>() {
            // Rows match by record id and count as unchanged when the records are equal, so a new
            // channel name alone does not redraw a row.
            override fun areItemsTheSame(oldItem: RecordItem, newItem: RecordItem) = oldItem.record.id == newItem.record.id
            override fun areContentsTheSame(oldItem: RecordItem, newItem: RecordItem) = oldItem.record == newItem.record
        })
        /**
         * Every row uses item_recording and gets this presenter as an extra, so the row layout can
         * call back into it.
         */
        val itemBinding = OnItemBind<RecordItem> { itemBinding, _, _ ->
            itemBinding.set(BR.item, R.layout.item_recording).bindExtra(BR.presenter, this@RecordingPresenter)
        }
    }
}
