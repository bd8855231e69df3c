/*
 * Builds the day entries of a program-guide calendar from the configured hours back and forward.
 * The listener is the only store of the date list and the selected day. showCalendar writes dates
 * first and selectedDay second, and selectedIndex and selectedDay read them back. onFragmentResume
 * rebuilds the list only when the local day has changed since the last check.
 */
package tv.melnolia.android.view.epg

import android.text.format.DateUtils
import java.util.Calendar
import tv.melnolia.android.util.BaseCalendarRVItem
import tv.melnolia.common.model.entity.DateEPG
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.dayStart
import tv.melnolia.common.view.epg.EpgInterface
import tv.melnolia.common.view.epg.OverscrollDirection

class CalendarManager(
    private val listener: CalendarManagerListener,
    private val config: Config
) : EpgInterface.OverScrollListener {

    /**
     * Local midnight of the day last seen, which updateToday overwrites in place rather than
     * replacing.
     */
    private val today: Calendar = Calendar.getInstance().dayStart()

    /**
     * Each read builds a fresh Calendar from the listener's millis, so changes made to the
     * returned object are not stored anywhere.
     */
    val selectedDay: Calendar
        get() = Calendar.getInstance().apply {
            timeInMillis = listener.selectedDay
        }

    /**
     * Linear scan for the entry whose time equals the selected millis exactly; returns -1 when no
     * entry matches.
     */
    val selectedIndex: Int
        get() {
            for ((index, day) in listener.dates.withIndex()) {
                if (day.item.time == listener.selectedDay)
                    return index
            }
            return -1
        }

    /**
     * Returns true, and moves today to the new midnight, only when the current day's start differs
     * from the stored one.
     */
    private fun updateToday(): Boolean = Calendar.getInstance().dayStart().let {
        if (today != it) {
            today.timeInMillis = it.timeInMillis
            true
        } else
            false
    }

    fun onFragmentResume() {
        if (updateToday())
            showCalendar()
    }

    fun showCalendar() {
        val backPeriodInHours = config.epgHoursBack
        val forwardPeriodInHours = config.epgHoursForward
        // A non-positive period on either side returns early and leaves the listener's dates and
        // selection untouched.
        if (backPeriodInHours <= 0 || forwardPeriodInHours <= 0) {
            return
        }

        val windowStart = Calendar.getInstance().apply {
            add(Calendar.HOUR_OF_DAY, -backPeriodInHours)
        }

        val windowEnd = Calendar.getInstance().apply {
            add(Calendar.HOUR_OF_DAY, forwardPeriodInHours)
        }

        if (selectedDay.before(windowStart)) {
            selectedDay.timeInMillis = windowStart.timeInMillis
            selectedDay.dayStart()
        }

        val day = windowStart.clone() as Calendar
        val dates = mutableListOf<DateEPG>()
        var selectedDayIndex = 0
        var index = 0
        // Calling dayStart each pass gives one entry per calendar day, stamped two hours after
        // midnight. Example at 10:00 on day D with 48 hours back and 24 forward: the entries fall
        // on D-2, D-1, D and D+1, and today gets index 2.
        while (day.before(windowEnd)) {
            day.dayStart()
            if (DateUtils.isToday(day.timeInMillis)) {
                selectedDayIndex = index
            }
            day.add(Calendar.HOUR_OF_DAY, 2)
            dates.add(DateEPG(day.timeInMillis))
            day.add(Calendar.DAY_OF_MONTH, 1)
            index++
        }

        val items = dates.map { BaseCalendarRVItem.create(it) }
        listener.dates = items
        // Selects today's entry, or the first entry if today fell outside the window. The list is
        // never empty because windowStart is always before windowEnd here.
        listener.selectedDay = items[selectedDayIndex].item.time
    }

    override fun onOverScrollLeft() {
    }

    override fun onOverScrollRight() {
    }

    interface CalendarManagerListener {
        var dates: List<BaseCalendarRVItem>
        var selectedDay: Long
        var overscrollDirection: OverscrollDirection
    }
}
