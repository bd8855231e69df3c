package tv.melnolia.common.util

import java.util.Locale

object LocaleHelper {

    /**
     * Parses a stored locale such as "en", "cs_CZ" or "cs-CZ" (language, then optional country
     * and variant). A blank value gives the device's default locale.
     */
    fun parse(locale: String): Locale {
        if (locale.isBlank()) {
            return Locale.getDefault()
        }
        val parts = locale.trim().split('_', '-')
        return when (parts.size) {
            1 -> Locale(parts[0])
            2 -> Locale(parts[0], parts[1])
            else -> Locale(parts[0], parts[1], parts[2])
        }
    }
}
