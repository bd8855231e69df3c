/*
 * Persists app settings, session data and sync bookkeeping in a Kotpref-backed SharedPreferences
 * file, with one key for each delegated property, so every read and write goes straight to
 * storage. Login state comes from the token, which logout clears along with a chosen subset of
 * values. The EPG scroll position is saved along with an expiry one hour ahead and later checked
 * against now. Brand, API URL, orientation and tablet flags are read live from Android resources
 * through the Kotpref context.
 */
package tv.melnolia.common.util

import android.content.res.Configuration
import com.chibatching.kotpref.KotprefModel
import tv.melnolia.android.R
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Singleton
object Config : KotprefModel() {

    /**
     * Names the preference file; changing it would leave every stored value behind in the old
     * file.
     */
    override val kotprefName: String
        get() = "config"

    var token: String by stringPref(key = "token")
    var epgHoursBack: Int by intPref(7 * 24, key = "epgHoursBack")
    var epgHoursForward: Int by intPref(7 * 24, key = "")
    var pvrEnabled: Boolean by booleanPref(true, key = "pvrEnabled")
    var pvrTotalMinutes: Int by intPref(key = "pvrTotalMinutes")
    var redCacheUrl: String by stringPref(key = "red_cache_url")
    /**
     * The -1 default matches what logout writes back.
     */
    var lastBaseApiSyncTimestamp: Long by longPref(-1, key = "lastBaseApiSyncTimestamp")
    var prescroll: Boolean by booleanPref(true, key = "prescrollEnabled")
    var supervisorUrl: String by stringPref(key = "supervisorUrl")
    var supervisorUrlSuffix: String by stringPref(key = "supervisorUrlSuffix")
    var imageServer: String by stringPref(key = "imageServer")
    var streamThumbnailUrl: String by stringPref(key = "streamThumbnailUrl")
    var streamThumbnailUrlSuffix: String by stringPref(key = "streamThumbnailUrlSuffix")
    var lastChannelId: Long by longPref(key = "lastChannelId")
    var nextEpgChangesSyncTimestamp: Long by longPref(key = "nextEpgChangesSyncTimestamp")
    var lastEpgSyncTimestamp: Long by longPref(key = "lastEpgSyncTimestamp")
    var nextTagSyncTimestamp: Long by longPref(key = "nextTagSyncTimestamp")
    var nextCountrySyncTimestamp: Long by longPref(key = "nextCountrySyncTimestamp")
    var locale: String by stringPref("en", key = "locale")
    var syncComplete: Boolean by booleanPref(key = "syncComplete")
    var devicePairingCompleted: Boolean by booleanPref(key = "devicePairingCompleted")
    var epgStateX: Int by intPref(key = "epgStateX")
    var epgStateY: Int by intPref(key = "epgStateY")
    var epgStateDay: Long by longPref(key = "epgStateDay")
    var epgStateExpiration: Long by longPref(key = "epgStateExpiration")
    var todaySynced: Boolean by booleanPref(key = "todaySynced")
    var channelLogoUrl: String by stringPref(key = "channelLogoUrl")
    var channelLogoUrlSuffix: String by stringPref(key = "channelLogoUrlSuffix")
    var lastQuery: String by stringPref(key = "lastQuery")
    /**
     * Computed once when the object is initialised, so later writes to locale do not change it.
     */
    val selectedLocale: Locale = LocaleHelper.parse(locale)
    var lastRecordingVisiblePosition: Int by intPref(key = "lastRecordingVisiblePosition")
    var peoplemeterUrl: String by stringPref(key = "peoplemeterUrl")
    var channelsOrderList: String by stringPref(key = "channelsOrderList")
    var updateChannelsPosition: Boolean by booleanPref(key = "updateChannelsPosition")
    var catchupLength: Int by intPref(-1, key = "catchupLength")
    var subscriberId: Int by intPref(-1, key = "subscriberId")


    val isUserLoggedIn: Boolean
        get() {
            // Any non-empty token counts as logged in; logout writes "", so this turns false
            // afterwards.
            return token.isNotEmpty()
        }

    fun logout() {
        // Resets selected values only; the other preferences are kept
        token = ""
        epgHoursBack = 7 * 24
        epgHoursForward = 7 * 24
        pvrEnabled = true
        pvrTotalMinutes = 0
        redCacheUrl = ""
        lastBaseApiSyncTimestamp = -1
        prescroll = true
        supervisorUrl = ""
        supervisorUrlSuffix = ""
        imageServer = ""
        streamThumbnailUrl = ""
        streamThumbnailUrlSuffix = ""
        lastChannelId = 0
        nextEpgChangesSyncTimestamp = 0
        lastEpgSyncTimestamp = 0
        locale = ""
        devicePairingCompleted = false
        channelsOrderList = ""
        peoplemeterUrl = ""
        updateChannelsPosition = false
        catchupLength = -1
    }

    /**
     * Null timeInMillis falls back to now. For example, setEpgState(120, 40, null) stores day =
     * now and expiration = now + 3,600,000 ms.
     */
    fun setEpgState(scrollX: Int, scrollY: Int, timeInMillis: Long?) {
        epgStateX = scrollX
        epgStateY = scrollY
        epgStateDay = timeInMillis ?: now
        epgStateExpiration = now + TimeUnit.HOURS.toMillis(1)
    }

    val brandId: String
        get() = context.getString(R.string.brand_id)

    val mainApiUrl: String
        get() = context.getString(R.string.main_api_url)

    /**
     * Read on every call, so it follows rotation without caching.
     */
    val isLandscape: Boolean
        get() = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    val isTablet: Boolean
        get() = context.resources.getBoolean(R.bool.isTablet)

    /**
     * Strictly less than now: at exactly the expiration instant the state still counts as valid.
     */
    val isStateExpired: Boolean get() = epgStateExpiration < now

    fun setStateExpired(value: Boolean) {
        // false keeps the current expiration instead of extending it, while true stores -1, which
        // reads as expired whenever now is above -1.
        epgStateExpiration = if (value) -1 else epgStateExpiration
    }

    /**
     * "broadcasts/" is appended with no separator, so the stored URL needs its own trailing slash;
     * blank or whitespace-only values yield null.
     */
    val realPeoplemeterUrl: String? get() = if (peoplemeterUrl.isNotBlank()) "${peoplemeterUrl}broadcasts/" else null
}
