package tv.melnolia.common.model.entity

/**
 * A day of the guide's calendar; time is a moment of that day in epoch milliseconds.
 */
data class DateEPG(var time: Long)
