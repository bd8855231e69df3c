/*
 * Collects fixed build flags, timing intervals, list and grid sizes, HTTP status codes and the API
 * endpoint used across the app. It also has one helper that reads the application's display label
 * from a Context. All values except API_URL are compile-time constants.
 */
package tv.melnolia.common.util

import android.content.Context

object Constants {
    const val BETA = false
    const val ALPHA = false
    const val DEBUG = false
    /**
     * True only when BETA, ALPHA and DEBUG are all false, as they are here.
     */
    const val RELEASE = !BETA && !ALPHA && !DEBUG
    const val RED_CURRENT_VERSION = "3.1"
    const val EPG_CACHE_DAYS_PREV_NEXT = 1
    /**
     * Evaluates to 3600 and is typed Long so it can be combined with Long values without
     * conversion.
     */
    const val EPG_CACHE_TTL = 60L * 60
    const val DEFAULT_GROUP_TV = 1L
    const val DEFAULT_GROUP_RADIO = 2L
    const val RED_VIEW = "mobile_search"
    const val RED_VIEW_EPG = "mobile"
    const val HTTP_CODE_ERROR = 403
    /**
     * Shares the value 403 with HTTP_CODE_ERROR, so a status check against either constant also
     * matches the other.
     */
    const val HTTP_CODE_INVALID_CRED = 403
    const val HTTP_CODE_LOGOUT = 404
    const val DEVICE_TYPE = "ANDROID_4_4PLUS"
    const val SECONDS_TO_REFRESH_PROGRESS = 60L
    const val SEEK_TIME = 15
    const val GRID_ITEMS_LANDSCAPE = 5
    const val GRID_ITEMS_PORTRAIT = 3
    const val MINIMAL_SESSION_DELAY = 60L
    const val SEEK_JUMP_DELAY_BOUND = 15
    const val SEEK_MAX_MULTIPLIER = 12
    const val TIMESHIFT_TIME = 5
    const val SYNC_SPLASH_DELAY = 60
    const val IMAGE_DELAY = 10
    /**
     * Derived from IMAGE_DELAY (10 × 1000 = 10000), so changing IMAGE_DELAY keeps both in step.
     */
    const val IMAGE_DELAY_MILLIS = IMAGE_DELAY * 1000
    const val TIP_REFRESH_INTERVAL_SECONDS = 60L
    /**
     * 60 × 5 = 300.
     */
    const val RECENTLY_WATCHED_REFRESH_INTERVAL_SECONDS = 60L * 5

    const val RECENTLY_WATCHED_SEND_TO_SERVER_INTERVAL_SECONDS = 20L

    /**
     * The minimum watched duration in seconds for a title to count as recently watched.
     */
    const val RECENTLY_WATCHED_MIN_DURATION_SECONDS = 5 * 60

    /**
     * How far back, in seconds, recently-watched titles are taken into account.
     *  = (24 hours) x (3600 seconds) x (31 max days in one month)
     *  = 2 678 400 seconds
     */
    const val RECENTLY_WATCHED_FROM_INTERVAL_SECONDS = 24 * 3600 * 31

    private const val API_URL_ALPHA = "https://api.example"
    private const val API_URL_BETA = "https://api.example"
    private const val API_URL_RELEASE = "https://api.example"

    const val SEARCH_LIMIT = 30
    const val MAX_CHANNEL_NUMBER = 999
    const val TAG_LIMIT = 100

    /**
     * BETA is tested before ALPHA, so BETA wins if both are set; with both false it resolves to
     * the release URL.
     */
    val API_URL: String = if (BETA) API_URL_BETA else if (ALPHA) API_URL_ALPHA else API_URL_RELEASE

    /**
     * A labelRes of 0 means the label has no string resource, so the non-localized label is used
     * instead.
     */
    fun getApplicationName(context: Context): String {
        val applicationInfo = context.applicationInfo
        val stringId = applicationInfo.labelRes
        return if (stringId == 0) applicationInfo.nonLocalizedLabel.toString() else context.getString(stringId)
    }

}
