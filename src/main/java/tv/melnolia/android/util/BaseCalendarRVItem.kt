package tv.melnolia.android.util

import android.content.Context
import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Locale
import tv.melnolia.android.R
import tv.melnolia.common.model.entity.DateEPG

/**
 * One day of the guide's calendar strip; the companion supplies its ComparableCallback.
 */
open class BaseCalendarRVItem(date: DateEPG) : RVItem<DateEPG>(date, R.layout.item_calendar) {

    /** "Today", or the weekday and date, e.g. "Mon 3.6.". */
    fun getTitle(context: Context): String =
        if (DateUtils.isToday(item.time)) context.getString(R.string.epg_today)
        else SimpleDateFormat("EEE d.M.", Locale.getDefault()).format(item.time)

    companion object : ComparableCallback<DateEPG, BaseCalendarRVItem>() {
        fun create(date: DateEPG) = BaseCalendarRVItem(date)
    }
}
