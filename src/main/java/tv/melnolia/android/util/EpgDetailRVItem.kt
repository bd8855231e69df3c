package tv.melnolia.android.util

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import tv.melnolia.android.R
import tv.melnolia.common.model.entity.Epg

/**
 * One programme card of the guide's detail pager; the companion supplies its ComparableCallback.
 */
class EpgDetailRVItem(epg: Epg) : RVItem<Epg>(epg, R.layout.item_epg_detail) {

    /** Start and end, e.g. "20:00 – 21:30". */
    val time: String
        get() = SimpleDateFormat("HH:mm", Locale.getDefault()).let {
            "${it.format(item.startMillis)} – ${it.format(TimeUnit.SECONDS.toMillis(item.endTimestamp))}"
        }

    /** Genre, year and country, as far as known. */
    val info: String
        get() = listOfNotNull(item.genre, item.year, item.country).filter { it.isNotBlank() }.joinToString(" | ")

    companion object : ComparableCallback<Epg, EpgDetailRVItem>()
}
