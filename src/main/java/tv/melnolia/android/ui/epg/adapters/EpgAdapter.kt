/*
 * Keeps a snapshot of the channel-to-programmes map and answers the guide view's questions per
 * line and per item from it. setData copies the map into an insertion-ordered LinkedHashMap and
 * splits it into matching lists of channels and programme lists, so line n is the nth channel in
 * the order the caller gave. Every lookup goes through epg, which gives null for an index out of
 * range, so text is null, start and length are 0 and a click does nothing.
 */
package tv.melnolia.android.ui.epg.adapters

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import tv.melnolia.android.ui.epg.ObsoleteEpgPresenter
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.dayStart
import tv.melnolia.common.view.epg.EpgView

/**
 * Feeds the guide: channels as lines and their programmes as items, placed by start and length
 * in minutes from the start of [date]'s day. A tapped programme goes to the presenter.
 */
class EpgAdapter(private val presenter: ObsoleteEpgPresenter) : EpgView.Adapter() {

    private var channelEpgs: Map<Channel, List<Epg>> = emptyMap()
    private var lines: List<List<Epg>> = emptyList()
    private var channels: List<Channel> = emptyList()

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    override val data: Map<Channel, List<Epg>>
        get() = channelEpgs

    fun setData(data: Map<Channel, List<Epg>>) {
        channelEpgs = LinkedHashMap(data)
        channels = channelEpgs.keys.toList()
        lines = channelEpgs.values.toList()
        notifyDataSetChanged()
    }

    override fun getLineText(lineIndex: Int): CharSequence? = channels.getOrNull(lineIndex)?.name

    override fun getItemText(lineIndex: Int, itemIndex: Int): CharSequence? =
        epg(lineIndex, itemIndex)?.let { "${timeFormat.format(it.startMillis)}\n${it.name.orEmpty()}" }

    override fun getItemStart(lineIndex: Int, itemIndex: Int): Int {
        val epg = epg(lineIndex, itemIndex) ?: return 0
        // dayStart works on a clone so date itself is left unchanged; a programme at 20:30 that
        // day gives 1230, and one that began before midnight gives a negative start.
        val dayStart = (date.clone() as Calendar).dayStart().timeInMillis
        return TimeUnit.MILLISECONDS.toMinutes(epg.startMillis - dayStart).toInt()
    }

    override fun getItemLength(lineIndex: Int, itemIndex: Int): Int {
        val epg = epg(lineIndex, itemIndex) ?: return 0
        // Here the timestamps are seconds, unlike startMillis above; 5400 seconds gives a length
        // of 90.
        return TimeUnit.SECONDS.toMinutes(epg.endTimestamp - epg.startTimestamp).toInt()
    }

    override fun onItemClick(lineIndex: Int, itemIndex: Int) {
        epg(lineIndex, itemIndex)?.let { presenter.onEpgItemClicked(it, lineIndex, itemIndex) }
    }

    private fun epg(lineIndex: Int, itemIndex: Int): Epg? = lines.getOrNull(lineIndex)?.getOrNull(itemIndex)
}
