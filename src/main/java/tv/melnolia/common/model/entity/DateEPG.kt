package tv.melnolia.common.model.entity

import tv.melnolia.common.model.base.ComparableModel

/**
 * A day of the guide's calendar; time is a moment of that day in epoch milliseconds.
 */
data class DateEPG(var time: Long) : ComparableModel<DateEPG> {

    override fun sameAs(other: DateEPG): Boolean = time == other.time

    override fun contentSameAs(other: DateEPG): Boolean = this == other
}
