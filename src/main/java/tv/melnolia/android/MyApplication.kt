/*
 * Sets up app-wide services when the process starts: preferences, the dependency graph, vector
 * drawables and, if configured, Firebase. The companion keeps the built component and a reflection
 * injector, so other classes can call inject once onCreate has run. A start/stop pair of methods
 * tracks whether the app went to the background. Starting arms a two-second timer that sets
 * wasInBackground, and stopping cancels it and clears the flag.
 */
package tv.melnolia.android

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

import com.chibatching.kotpref.Kotpref
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions

import java.util.Timer
import java.util.TimerTask

import tv.melnolia.android.di.AppComponent
import tv.melnolia.android.di.AppModule
import tv.melnolia.android.di.ComponentReflectionInjector
import tv.melnolia.android.di.DaggerAppComponent

class MyApplication : MultiDexApplication() {
    private var mActivityTransitionTimer: Timer? = null
    @Volatile
    var wasInBackground: Boolean = false
    private var mActivityTransitionTimerTask: TimerTask? = null
    private val MAX_ACTIVITY_TRANSITION_TIME_MS: Long = 2000

    companion object {
        private lateinit var appComponent: AppComponent
        private lateinit var injector: ComponentReflectionInjector<out AppComponent>

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has assigned
         * injector.
         */
        fun inject(target: Any) {
            injector.inject(target)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Kotpref must be initialised before any KotprefModel such as ConfigCompat is read, so
        // this runs before the graph is built.
        Kotpref.init(this)
        appComponent = DaggerAppComponent.builder().appModule(AppModule(this)).build()
        injector = ComponentReflectionInjector(AppComponent::class.java, appComponent)
        appComponent.inject(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        prepareFirebase()
    }

    private fun prepareFirebase() {
        val googleProjectId = resources.getString(R.string.release_firebase_project_id)
        val googleAppId = resources.getString(R.string.release_firebase_application_id)
        val googleApiKey = resources.getString(R.string.release_firebase_api_key)
        // Firebase is started only when all three resource strings are non-blank; if any one is
        // blank, initialisation is skipped entirely.
        if (googleProjectId.isNotBlank() && googleAppId.isNotBlank() && googleApiKey.isNotBlank()) {
            val options = FirebaseOptions.Builder()
                    .setProjectId(googleProjectId)
                    .setApplicationId(googleAppId)
                    .setApiKey(googleApiKey)
                    .build()
            FirebaseApp.initializeApp(this, options)
        }
    }

    /**
     * If stopActivityTransitionTimer runs within 2000 ms, the task is cancelled before it fires
     * and wasInBackground stays false; otherwise the task sets it to true.
     */
    fun startActivityTransitionTimer() {
        mActivityTransitionTimer = Timer()
        mActivityTransitionTimerTask = object : TimerTask() {
            override fun run() {
                wasInBackground = true
            }
        }
        mActivityTransitionTimer?.schedule(mActivityTransitionTimerTask, MAX_ACTIVITY_TRANSITION_TIME_MS)
    }

    fun stopActivityTransitionTimer() {
        mActivityTransitionTimerTask?.cancel()
        // Cancelling the Timer also ends its background thread; the flag is reset here whether or
        // not the task had already fired.
        mActivityTransitionTimer?.cancel()
        wasInBackground = false
    }
}
