package tv.melnolia.common.data.network

import okhttp3.Interceptor
import okhttp3.Response
import tv.melnolia.common.util.Config

/**
 * Adds the stored token as the Authorization header, except to requests marked
 * "No-authentication: true" (the marker itself is not sent).
 */
class TokenInterceptor(private val config: Config) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder().removeHeader(NO_AUTHENTICATION)
        if (request.header(NO_AUTHENTICATION) != "true" && config.token.isNotEmpty() && request.header(AUTHORIZATION) == null) {
            builder.header(AUTHORIZATION, config.token)
        }
        return chain.proceed(builder.build())
    }

    companion object {
        private const val NO_AUTHENTICATION = "No-authentication"
        private const val AUTHORIZATION = "Authorization"
    }
}
