/*
 * Builds the HTTP stack: one Gson, two OkHttp clients and two Retrofit instances, passed between
 * providers as arrays, plus two service interfaces. Index 0 is the main pair, whose client
 * rewrites each request's scheme and host to config.redCacheUrl. Index 1 is the base pair, pointed
 * at config.mainApiUrl. ApiDetailServices is created from index 0 and ApiServices from index 1, so
 * array order must stay aligned across provideOkHttpClient, provideRetrofit and both service
 * providers. Both clients run the token interceptor on every request.
 */
package tv.melnolia.android.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Modifier

import javax.inject.Singleton

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import tv.melnolia.common.data.network.ApiDetailServices
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.data.network.TokenInterceptor
import tv.melnolia.common.util.Config

@Module
class NetworkModule {
    @Singleton
    @Provides
    internal fun provideGson(): Gson {
        // Gson skips volatile fields in both directions and uses Java field names unchanged as
        // JSON keys.
        return GsonBuilder()
                .excludeFieldsWithModifiers(Modifier.VOLATILE)
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create()
    }

    @Provides
    @Singleton
    internal fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.NONE
        return interceptor
    }

    @Provides
    @Singleton
    internal fun provideTokenInterceptor(config: Config): TokenInterceptor {
        return TokenInterceptor(config)
    }

    @Provides
    @Singleton
    internal fun provideOkHttpClient(loggingInterceptor: HttpLoggingInterceptor, tokenInterceptor: TokenInterceptor, config: Config): Array<OkHttpClient> {
        val okHttpClientMain = OkHttpClient.Builder()
                .addInterceptor(object : Interceptor {
                    override fun intercept(chain: Interceptor.Chain): Response {
                        val original = chain.request()
                        // redCacheUrl is read on every request, so a changed value applies without
                        // rebuilding the client. If it does not parse, HttpUrl.parse returns null
                        // and the request goes out unchanged.
                        val cacheUrl = HttpUrl.parse(config.redCacheUrl)

                        val newUrl = if (cacheUrl != null) {
                            original.url().newBuilder()
                                    .scheme(cacheUrl.scheme())
                                    .host(cacheUrl.host())
                                    .build()
                        } else {
                            original.url()
                        }
                        val request = original.newBuilder().url(newUrl).build()
                        return chain.proceed(request)
                    }
                })
                .addInterceptor(tokenInterceptor)
                .build()
        val okHttpClientBase = OkHttpClient.Builder()
                .addInterceptor(tokenInterceptor)
                .build()
        return arrayOf(okHttpClientMain, okHttpClientBase)
    }

    @Provides
    @Singleton
    internal fun provideRetrofitBuilder(gson: Gson): Retrofit.Builder {
        // Calls made through these Retrofit instances are subscribed on the RxJava io scheduler.
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
    }

    @Provides
    @Singleton
    internal fun provideRetrofit(retrofitBuilder: Retrofit.Builder, okHttpClient: Array<OkHttpClient>, config: Config): Array<Retrofit> {

        // The localhost base URL is a placeholder that the main client's interceptor rewrites on
        // each request. The same builder is reused below, and each build takes the builder's
        // current client and base URL, so retrofitMain keeps index 0's settings.
        val retrofitMain = retrofitBuilder.client(okHttpClient[0]).baseUrl("http://localhost/").build()
        val retrofitBase = retrofitBuilder.client(okHttpClient[1]).baseUrl(config.mainApiUrl).build()
        return arrayOf(retrofitMain, retrofitBase)
    }

    @Provides
    @Singleton
    internal fun provideApiServices(retrofit: Array<Retrofit>): ApiServices {
        // Index 1: the base client, with requests sent to config.mainApiUrl without rewriting.
        return retrofit[1].create(ApiServices::class.java)
    }

    @Provides
    @Singleton
    internal fun provideApiDetailServices(retrofit: Array<Retrofit>): ApiDetailServices {
        // Index 0: the main client, whose requests are redirected to config.redCacheUrl's scheme
        // and host.
        return retrofit[0].create(ApiDetailServices::class.java)
    }
}
