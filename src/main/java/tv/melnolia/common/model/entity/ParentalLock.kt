package tv.melnolia.common.model.entity

import java.util.Calendar

/**
 * from and to are times of day ("HH:mm"); a lock without them covers the whole day, and a window
 * whose end is before its start runs over midnight.
 */
data class ParentalLock(
    var enabled: Boolean = false,
    var from: String? = null,
    var to: String? = null
) {
    fun covers(timestampSeconds: Long): Boolean {
        if (!enabled) return false
        val from = minutesOfDay(from) ?: return true
        val to = minutesOfDay(to) ?: return true
        val minute = Calendar.getInstance().apply { timeInMillis = timestampSeconds * 1000 }
            .let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        return if (from <= to) minute in from until to else minute >= from || minute < to
    }

    private fun minutesOfDay(time: String?): Int? =
        time?.split(":")?.takeIf { it.size >= 2 }?.let { it[0].toInt() * 60 + it[1].toInt() }
}
