package tv.melnolia.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.melnolia.android.ui.home.HomeActivity
import tv.melnolia.android.ui.live.LiveFragment
import tv.melnolia.android.ui.login.LoginActivity
import tv.melnolia.android.ui.splash.SplashActivity
import tv.melnolia.common.model.entity.ApiSendPeoplemeterBody
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.util.Config
import tv.melnolia.stub.ApiStandIn

/**
 * Runs the app as a user would: from its launcher activity, against the API stand-in on this
 * machine, following each activity it starts.
 */
object AppDriver {
    /** The stand-in on port 80; started again if a test shut it down. */
    val server: ApiStandIn get() = ApiStandIn.start(80)

    /**
     * Runs the main looper until [condition] holds, letting background work (network, sync) go on.
     * The looper's clock moves with real time, so delayed tasks and frames (bindings) run too.
     */
    fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.nanoTime() / 1_000_000 + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.nanoTime() / 1_000_000 < end) { "timed out waiting" }
            Thread.sleep(20)
        }
    }

    /** Lets pending work settle for [ms]. */
    fun settle(ms: Long = 300) {
        val end = System.nanoTime() / 1_000_000 + ms
        while (System.nanoTime() / 1_000_000 < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    private val startedActivity
        get() = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()

    /** Waits for the app to start an activity of [type] and creates it as the system would. */
    fun <T : Activity> next(type: Class<T>): T {
        waitFor { startedActivity?.component?.className == type.name }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(type, intent).setup().also { created += it }.get()
    }

    /** The activities the running test created. */
    private val created = mutableListOf<ActivityController<*>>()

    /** Closes the test's screens as the system closes a left app: their players stop and report nothing more. */
    fun closeApp() {
        created.forEach { it.destroy() }
        created.clear()
    }

    /** Starts the app from its launcher activity. */
    fun launch(): Activity {
        server
        // the framework's clock reads the wall clock, as on a device (the programmes are laid out around now)
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
        created += Robolectric.buildActivity(SplashActivity::class.java).setup()
        waitFor { startedActivity != null }
        return when (startedActivity?.component?.className) {
            HomeActivity::class.java.name -> next(HomeActivity::class.java)
            else -> next(LoginActivity::class.java)
        }
    }

    /** Types [code] on the login screen and presses the login button. */
    fun enterCode(login: LoginActivity, code: String) {
        login.findViewById<EditText>(R.id.et_pairing_code).setText(code)
        login.findViewById<View>(R.id.btn_login).performClick()
    }

    /** Starts the app, logs in with the stand-in's pairing code and returns the home screen after the first sync. */
    fun loginToHome(code: String = server.pairingCode()): HomeActivity {
        // Config is one object for the whole JVM: an earlier test's token would log this start in.
        tv.melnolia.common.util.Config.clear()
        val login = launch() as LoginActivity
        enterCode(login, code)
        val home = next(HomeActivity::class.java)
        settle()
        return home
    }

    /** Opens [home]'s live tab and returns its channel list once it shows channels. */
    fun openLiveTab(home: HomeActivity): RecyclerView {
        home.findViewById<View>(R.id.tab_live).performClick()
        val list = home.findViewById<RecyclerView>(R.id.live_list)
        waitFor { home.currentFragment is LiveFragment && list.childCount > 0 }
        return list
    }

    /** Runs [work] off the main thread, which Room refuses, and returns its result. */
    fun <T> background(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()

    /** Clicks [view], or the nearest of its parents that listens to clicks. */
    fun click(view: View) {
        var v = view
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
    }

    /** Clicks where [activity] shows [text]. */
    fun clickText(activity: Activity, text: String) {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == text) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        click(find(activity.window.decorView)!!)
    }

    /** The texts that [root] shows, in layout order. */
    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /**
     * Reports the current programme of the channel [channelId] to the stand-in's peoplemeter as
     * watched for 600 s, as another device of the subscriber would, then, if [bringBack], brings
     * [home] back to the front (pause, resume) so that it refreshes its recently watched. Returns
     * the programme.
     */
    fun watchElsewhere(home: HomeActivity, channelId: Long, bringBack: Boolean = true): Epg {
        val player = home.playerFragment!!.presenter
        val epg = Single.fromCallable { home.presenter.channelRepo.getChannelById(channelId)!! }
            .flatMap { home.presenter.epgRepo.getCurrentEpg(it) }.subscribeOn(Schedulers.io()).blockingGet()!!
        val config = player.config
        val body = ApiSendPeoplemeterBody(config.token, config.subscriberId.toString(), "catchup", channelId,
            epg.startTimestamp, epg.endTimestamp, epg.id, 600)
        player.apiServices.sendPeoplemeter(config.realPeoplemeterUrl!!, config.token, body)
            .subscribeOn(Schedulers.io()).blockingGet()
        if (bringBack) InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(home); callActivityOnResume(home) }
        return epg
    }

    /** The records the stand-in keeps for this login. */
    fun standInRecords(): List<JsonObject> {
        val body = RequestBody.create(MediaType.parse("application/json"), "{\"token\":\"${Config.token}\"}")
        val answer = OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1/api/pvr/list").post(body).build()).execute()
        return JsonParser().parse(answer.body()!!.string()).asJsonObject.getAsJsonArray("pvrs").map { it.asJsonObject }
    }

    /** Draws [activity]'s window into target/screens/[name].png. */
    fun snapshot(activity: Activity, name: String): File {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
