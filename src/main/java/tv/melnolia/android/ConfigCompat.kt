/*
 * Persists one string preference, token, under the key local_pairing_code.
 */
package tv.melnolia.android

import com.chibatching.kotpref.KotprefModel

object ConfigCompat : KotprefModel() {
    override val kotprefName = "tv.melnolia.android.isper_preferences"


    var token by stringPref("", "local_pairing_code")
}
