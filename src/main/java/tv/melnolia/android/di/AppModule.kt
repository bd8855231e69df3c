package tv.melnolia.android.di

import android.content.Context
import android.content.res.Resources
import android.net.wifi.WifiManager

import dagger.Module
import dagger.Provides

import tv.melnolia.android.MyApplication
import tv.melnolia.common.model.Model
import tv.melnolia.common.model.ModelImpl
import tv.melnolia.common.util.Config

/**
 * Bindings that come from the running application. None is scoped: each call asks the
 * application again (Config is a single object anyway).
 */
@Module
class AppModule(private val application: MyApplication) {
    @Provides
    fun provideApplication(): MyApplication = application

    @Provides
    fun provideContext(): Context = application

    @Provides
    fun provideResources(): Resources = application.resources

    @Provides
    fun providesConfig(): Config = Config

    @Provides
    fun providesModel(model: ModelImpl): Model = model

    @Provides
    fun providesWifiManager(): WifiManager =
        application.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
}
