package tv.melnolia.common.util

import java.util.Calendar

/**
 * A time window for API queries, from and to in epoch seconds.
 */
data class DateUtil(val from: Long, val to: Long)

/**
 * The current time in epoch milliseconds.
 */
fun getNow(): Long = System.currentTimeMillis()

/**
 * The current time in epoch milliseconds, as a property.
 */
val now: Long
    @JvmName("now") get() = getNow()

/**
 * Moves the calendar to midnight of its day (00:00:00.000, local time) and returns it.
 */
fun Calendar.dayStart(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Moves the calendar to the last millisecond of its day (23:59:59.999, local time) and returns it.
 */
fun Calendar.dayEnd(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

/**
 * Moves the calendar to its day's entry in the EPG calendar (the day start plus two hours, as
 * CalendarManager builds its days) and returns it: every time of a day gives the same value, the
 * key under which the day's EPG is cached and which the guide looks up by its selected day.
 */
fun Calendar.dayStartEpgCalendar(): Calendar = dayStart().apply { add(Calendar.HOUR_OF_DAY, 2) }
