/*
 * Declares the Dagger graph, scoped @Singleton and built from AppModule, NetworkModule and
 * DatabaseModule, with one members-injection method per target class. Each inject fills the
 * @Inject fields of an object that was already constructed elsewhere, so those fields stay unset
 * until inject is called on it. ComponentReflectionInjector reads these methods by reflection,
 * keeps only those named inject with one parameter, and keys them by that parameter's class. For a
 * class to be found, its overload must keep the name inject and a single parameter.
 */
package tv.melnolia.android.di

import javax.inject.Singleton

import dagger.Component

import tv.melnolia.android.MyApplication
import tv.melnolia.android.model.sync.SyncAdapter
import tv.melnolia.android.ui.dashboard.DashboardFragment
import tv.melnolia.android.ui.dashboard.DashboardPresenter
import tv.melnolia.android.ui.detail.AboutFragment
import tv.melnolia.android.ui.detail.AboutPresenter
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.detail.DetailPresenter
import tv.melnolia.android.ui.detail.EpisodesFragment
import tv.melnolia.android.ui.detail.EpisodesPresenter
import tv.melnolia.android.ui.detail.SimilarFragment
import tv.melnolia.android.ui.detail.SimilarPresenter
import tv.melnolia.android.ui.detail.tablet.DetailTabletFragment
import tv.melnolia.android.ui.detail.tablet.DetailTabletPresenter
import tv.melnolia.android.ui.epg.EpgFragment
import tv.melnolia.android.ui.epg.EpgPresenter
import tv.melnolia.android.ui.epg.ObsoleteEpgFragment
import tv.melnolia.android.ui.epg.ObsoleteEpgPresenter
import tv.melnolia.android.ui.grid.GridFragment
import tv.melnolia.android.ui.grid.GridPresenter
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.home.HomePresenter
import tv.melnolia.android.ui.live.LiveFragment
import tv.melnolia.android.ui.live.LivePresenter
import tv.melnolia.android.ui.login.LoginActivity
import tv.melnolia.android.ui.login.LoginPresenter
import tv.melnolia.android.ui.player.PlayerFragment
import tv.melnolia.android.ui.player.PlayerPresenter
import tv.melnolia.android.ui.recording.RecordingFragment
import tv.melnolia.android.ui.recording.RecordingPresenter
import tv.melnolia.android.ui.search.SearchFragment
import tv.melnolia.android.ui.search.SearchPresenter
import tv.melnolia.android.ui.splash.SplashActivity
import tv.melnolia.android.ui.splash.SplashScreenPresenter
import tv.melnolia.android.ui.unlock.UnlockActivity
import tv.melnolia.android.ui.unlock.UnlockScreenPresenter

/**
 * The app's object graph. Screens and presenters are created by the framework, so each is handed
 * to its inject overload (through ComponentReflectionInjector) to get its fields.
 */
@Singleton
@Component(modules = [AppModule::class, NetworkModule::class, DatabaseModule::class])
interface AppComponent {
    /**
     * A class with no overload of its own is injected through the nearest superclass that has one,
     * and then only that superclass's fields are filled; if no class on the chain has one,
     * IllegalArgumentException is thrown.
     */
    fun inject(myApplication: MyApplication)
    fun inject(syncAdapter: SyncAdapter)

    fun inject(dashboardFragment: DashboardFragment)
    fun inject(aboutFragment: AboutFragment)
    fun inject(detailFragment: DetailFragment)
    fun inject(episodesFragment: EpisodesFragment)
    fun inject(similarFragment: SimilarFragment)
    fun inject(detailTabletFragment: DetailTabletFragment)
    fun inject(epgFragment: EpgFragment)
    /**
     * Order in this interface has no effect, since lookup is by parameter type alone; EpgPresenter
     * placed among the fragments works the same.
     */
    fun inject(epgPresenter: EpgPresenter)
    fun inject(gridFragment: GridFragment)
    fun inject(liveFragment: LiveFragment)
    fun inject(playerFragment: PlayerFragment)
    fun inject(recordingFragment: RecordingFragment)
    fun inject(searchFragment: SearchFragment)

    /**
     * Only superclasses are walked, not interfaces, so an overload that takes an interface type is
     * never reached through ComponentReflectionInjector.
     */
    fun inject(unlockActivity: UnlockActivity)
    fun inject(unlockScreenPresenter: UnlockScreenPresenter)
    fun inject(splashActivity: SplashActivity)
    fun inject(splashScreenPresenter: SplashScreenPresenter)
    fun inject(homeActivity: HomeActivity)
    /**
     * Example: a subclass of HomePresenter without its own overload resolves here, getting
     * HomePresenter's fields but not its own.
     */
    fun inject(homePresenter: HomePresenter)
    fun inject(livePresenter: LivePresenter)
    fun inject(obsoleteEpgFragment: ObsoleteEpgFragment)
    fun inject(obsoleteEpgPresenter: ObsoleteEpgPresenter)
    fun inject(recordingPresenter: RecordingPresenter)
    fun inject(searchPresenter: SearchPresenter)
    fun inject(detailPresenter: DetailPresenter)
    fun inject(loginActivity: LoginActivity)
    fun inject(loginPresenter: LoginPresenter)
    fun inject(aboutPresenter: AboutPresenter)
    fun inject(episodesPresenter: EpisodesPresenter)
    fun inject(similarPresenter: SimilarPresenter)
    fun inject(playerPresenter: PlayerPresenter)
    fun inject(dashboardPresenter: DashboardPresenter)
    fun inject(gridPresenter: GridPresenter)
    fun inject(detailTabletPresenter: DetailTabletPresenter)
}
