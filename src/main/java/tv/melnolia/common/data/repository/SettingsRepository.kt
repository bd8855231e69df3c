package tv.melnolia.common.data.repository

import android.content.Context
import android.net.wifi.WifiManager
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.model.entity.ApiDefaultBody
import tv.melnolia.common.model.entity.ApiDefaultResponse
import tv.melnolia.common.model.entity.ApiPairingResponse
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants

@Singleton
class SettingsRepository @Inject constructor(
    private val config: Config,
    private val apiServices: ApiServices,
    private val manager: WifiManager,
    private val context: Context
) {
    /**
     * Pairs this device with the code; a successful answer's token is stored, which logs the user
     * in.
     */
    fun login(pairingCode: String): Single<ApiPairingResponse> =
        apiServices.pairDevice(pairingCode, Constants.DEVICE_TYPE).doOnSuccess {
            if (it.success && !it.token.isNullOrEmpty()) {
                config.token = it.token!!
            }
        }

    /** Tells the server that the app has started. */
    fun logStart(): Single<ApiDefaultResponse> = apiServices.logStart(ApiDefaultBody(config.token))
}
