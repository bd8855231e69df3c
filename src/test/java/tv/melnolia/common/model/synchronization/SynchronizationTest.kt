/*
 * Robolectric tests that drive Synchronization end to end against the ApiStandIn server, which is
 * started once for the class and answers both the main API and the detail API. Before each test, a
 * new Room database, the HTTP clients and Retrofit services from NetworkModule, and the
 * repositories over them are all built again. sync() runs the job on a background thread and reads
 * its outcome from the SyncFinishedEvent posted on the shared RxBus, not from a return value. Most
 * tests first log in with the server's pairing code. The error cases use synchronizationWith to
 * swap in a MockWebServer that gives one fixed answer. tearDown stops those extra servers, closes
 * the database and logs Config out, because Config is one object shared by every test.
 */
package tv.melnolia.common.model.synchronization

import android.app.Application
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Looper
import androidx.room.Room
import com.chibatching.kotpref.Kotpref
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.melnolia.android.AppDriver
import tv.melnolia.android.di.NetworkModule
import tv.melnolia.common.data.database.AppDatabase
import tv.melnolia.common.data.network.ApiDetailServices
import tv.melnolia.common.data.network.ApiServices
import tv.melnolia.common.data.repository.CountryRepository
import tv.melnolia.common.data.repository.EpgIdQueryRepository
import tv.melnolia.common.data.repository.EpgRepository
import tv.melnolia.common.data.repository.SearchRepository
import tv.melnolia.common.data.repository.SettingsRepository
import tv.melnolia.common.data.repository.TagRepository
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.rxbus.RxBus
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.util.Config
import tv.melnolia.stub.ApiStandIn

/**
 * The sync job against the API stand-in, through the clients NetworkModule builds and a database
 * built as DatabaseModule builds it.
 */
@RunWith(RobolectricTestRunner::class)
class SynchronizationTest {
    private lateinit var app: Application
    private lateinit var db: AppDatabase
    private lateinit var api: ApiServices
    private lateinit var epgRepository: EpgRepository
    private lateinit var searchRepository: SearchRepository
    private lateinit var synchronization: Synchronization
    private lateinit var detailApi: ApiDetailServices
    private lateinit var clients: Array<OkHttpClient>
    private lateinit var gson: Gson
    /**
     * Every MockWebServer that apiAnswering starts goes in this list, so tearDown can shut each
     * one down after the test.
     */
    private val otherServers = mutableListOf<MockWebServer>()
    /**
     * EpgRepository, Synchronization and sync() share this one bus; sync() can only see the
     * finished event because the job posts it on this same instance.
     */
    private val rxBus = RxBus()

    companion object {
        private lateinit var server: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiStandIn.start(80)
        }
    }

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        Kotpref.init(app)
        db = Room.databaseBuilder(app, AppDatabase::class.java, "database").fallbackToDestructiveMigration().build()
        val network = NetworkModule()
        gson = network.provideGson()
        clients = network.provideOkHttpClient(network.provideLoggingInterceptor(), network.provideTokenInterceptor(Config), Config)
        val retrofits = network.provideRetrofit(network.provideRetrofitBuilder(gson), clients, Config)
        api = network.provideApiServices(retrofits)
        detailApi = network.provideApiDetailServices(retrofits)
        val tagRepository = TagRepository(db.tagDao(), app)
        val countryRepository = CountryRepository(db.countryDao(), app)
        val epgIdQueryRepository = EpgIdQueryRepository(db.epgIdQueryDao())
        epgRepository = EpgRepository(
            db.channelDao(), db.recordedDao(), app, db.recentlyWatchedDao(), detailApi, rxBus,
            epgIdQueryRepository, Config, tagRepository, countryRepository
        )
        searchRepository = SearchRepository(Config, detailApi, db.channelDao(), epgIdQueryRepository, app, tagRepository, countryRepository)
        // This is built last because its constructor takes epgRepository; tests that need another
        // main API replace it through synchronizationWith.
        synchronization = synchronizationWith(api)
    }

    /**
     * Everything except the main ApiServices is the same object setUp built, so a test that swaps
     * the main API still sends detail calls to ApiStandIn.
     */
    private fun synchronizationWith(api: ApiServices) = Synchronization(
        Config, detailApi, db.channelDao(), db.recordedDao(), db.tagDao(), db.countryDao(), api, db.groupChDao(),
        db.groupChannelDao(), db.tipDao(), rxBus, app, db.epgIdQueryDao(), epgRepository
    )

    @After
    fun tearDown() {
        otherServers.forEach { it.shutdown() }
        db.close()
        // Config is a shared object, so a token or timestamp left by one test would otherwise
        // carry into the next.
        Config.logout()
    }

    private fun settingsRepository() = SettingsRepository(Config, api, app.getSystemService(Context.WIFI_SERVICE) as WifiManager, app)

    private fun login() {
        // ApiStandIn pairs only the exact pairing_code from its data and then registers a new
        // 32-character hex token; any other code answers success false, which fails the assertion.
        val response = settingsRepository().login(server.pairingCode()).blockingGet()
        assertTrue(response.success)
    }

    /** Runs the sync off the main thread, as SyncAdapter does, and returns the event it posts. */
    private fun sync(): SyncFinishedEvent {
        // The subscription is made before the job starts, so an event posted early is not missed.
        val events = mutableListOf<SyncFinishedEvent>()
        val subscription = rxBus.register(SyncFinishedEvent::class).subscribe { events.add(it) }
        AppDriver.background { synchronization.run() }
        val deadline = System.currentTimeMillis() + 20_000
        while (events.isEmpty() && System.currentTimeMillis() < deadline) {
            // Under Robolectric the main looper runs queued tasks only when idled, so the loop
            // idles it every 20 ms until an event arrives or 20 s pass.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        subscription.dispose()
        // single() throws when no event arrived before the deadline and also when more than one
        // did, so a sync that posts twice fails too.
        return events.single()
    }

    @Test
    fun firstSyncStoresWhatTheServerServes() {
        login()
        val event = sync()

        assertEquals(Synchronization.RET_SYNC_SUCCESS, event.type)
        assertTrue(event.hasChannelsSettingsChanged)
        assertTrue(Config.syncComplete)
        // ApiStandIn passes every string setting through local(), and on port 80 that keeps it
        // exactly as written in its data.
        assertEquals("http://localhost/", Config.redCacheUrl)
        assertEquals("http://localhost/peoplemeter/", Config.peoplemeterUrl)
        AppDriver.background {
            val channels = db.channelDao().distinctChannels
            assertTrue(channels.isNotEmpty())
            assertTrue(channels.all { it.order.map { p -> p.protocol } == listOf("hls", "dash") })
            assertTrue(channels.any { it.parental_lock?.enabled == true })
            val radio = db.channelDao().getAllChannelsByGroupId(2)
            assertTrue(radio.isNotEmpty() && radio.all { it.isRadio })
            assertTrue(db.channelDao().getAllChannelsByGroupId(1).none { it.isRadio })
            // The order_channel values of group 1 must run 0, 1, 2, … in list order; for three
            // channels that is [0, 1, 2] against indices [0, 1, 2].
            assertEquals(db.groupChannelDao().getAllByGroupId(1).indices.toList(), db.groupChannelDao().getAllByGroupId(1).map { it.order_channel })
            assertEquals(2, db.groupChDao().count)
            assertTrue(db.tagDao().tagCount > 0)
            assertTrue(db.countryDao().countryCount > 0)
            assertTrue(db.epgIdQueryDao().getEpgIds(true).all { it.catchup > 0 })
        }
    }

    @Test
    fun recordsAddedOnTheServerAreSyncedAndTheGuideAndSearchServeProgrammes() {
        login()
        sync()
        val today = AppDriver.background { epgRepository.getEpgForDay(System.currentTimeMillis()).blockingGet() }
        val programmes = today.values.flatten()
        assertTrue(programmes.isNotEmpty())
        // ApiStandIn lays out an unbroken schedule from 8 days back to 9 days ahead, so a
        // programme running now exists; first throws if none is found.
        val programme = programmes.first { it.isNow }

        // A record added on the server reaches the database with the next sync.
        val channel = AppDriver.background { db.channelDao().getFirstChannelWithEpgIdSynchronized(programme.epg_id)!! }
        // This call goes straight to the server, which files the record under this token and
        // stamps the token's change time in ms.
        assertTrue(AppDriver.background { api.addRecord(programme.id, channel.id).blockingGet() }.data.status)
        // ApiStandIn lists pvrs as changed only when the change time in ms is greater than the
        // timestamp × 1000. A record added in the same second as the last sync can miss that test:
        // with timestamp 500 and a record at 500 000 ms, 500 000 > 500 000 is false, while with
        // 499 it is 500 000 > 499 000, which is true.
        Config.lastBaseApiSyncTimestamp = Config.lastBaseApiSyncTimestamp - 1
        assertEquals(Synchronization.RET_SYNC_SUCCESS, sync().type)
        assertEquals(programme.id, AppDriver.background { db.recordedDao().getRecordedByBroadcastId(programme.id) }?.id_broadcast)

        // ApiStandIn's search keeps broadcasts whose name or description contains the query,
        // ignoring case. The check below repeats that rule with ignoreCase.
        val word = programme.name!!.split(" ").first()
        val found = AppDriver.background { searchRepository.getSearch(false, word, false).blockingGet() }.broadcasts!!
        assertTrue(found.isNotEmpty())
        assertTrue(found.all { it.name!!.contains(word, true) || it.description!!.contains(word, true) })
    }

    /** The main API of a server that gives every request the answer [code] with [body]. */
    private fun apiAnswering(code: Int, body: String = ""): ApiServices {
        val other = MockWebServer()
        other.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(code).setBody(body)
        })
        other.start()
        otherServers += other
        // A base URL of "/" makes every service path resolve against the new server, so each call
        // gets the fixed answer.
        return NetworkModule().provideRetrofitBuilder(gson).client(clients[1]).baseUrl(other.url("/")).build()
            .create(ApiServices::class.java)
    }

    @Test
    fun serverErrorIsReportedAndLeavesTheSyncIncomplete() {
        synchronization = synchronizationWith(apiAnswering(500))
        // The fake server answers 500 whatever token is sent, so any value serves.
        Config.token = "any-token"
        // It is set false first, so the assertFalse below shows the failed sync left it unset, not
        // a value from an earlier test.
        Config.syncComplete = false
        assertEquals(Synchronization.RET_SYNC_ERROR_SERVER, sync().type)
        assertFalse(Config.syncComplete)
    }

    @Test
    fun asyncSyncWithNothingChangedStillYieldsItsResult() {
        Config.token = "any-token"
        Config.lastBaseApiSyncTimestamp = System.currentTimeMillis() / 1000
        // An empty changed list means nothing is left to fetch; the test checks that AsyncSync
        // still emits a result. RxJava's blockingFirst throws if the stream completes without one.
        val nothingChanged = apiAnswering(200, "{\"success\": true, \"changed\": []}")
        val asyncSync = AsyncSync(Config, detailApi, db.channelDao(), db.recordedDao(), nothingChanged, settingsRepository())
        assertTrue(AppDriver.background { asyncSync.run().blockingFirst() })
    }

    @Test
    fun currentProgrammeIsAPlaceholderBeforeTheDayIsLoaded() {
        // Nothing has been synced in this test, so the day's guide is not loaded when the current
        // programme is asked for.
        val current = AppDriver.background { epgRepository.getCurrentEpg(Channel(id = 1, id_epg = 11)).blockingGet() }
        assertEquals(-1L, current?.id)
    }

    @Test
    fun tipsAlreadyShownStayAsTheyWereAfterARefresh() {
        login()
        sync()
        // The list from the second call is kept. The refresh below must leave that list object
        // with the same size and the very same instances, which assertSame checks one by one.
        val held = AppDriver.background { searchRepository.getTips().blockingGet(); searchRepository.getTips().blockingGet()!! }
        val shown = held.toList()
        assertTrue(shown.isNotEmpty())
        AppDriver.background { searchRepository.getTips(true).blockingGet() }
        assertEquals(shown.size, held.size)
        shown.forEachIndexed { i, tip -> assertSame(tip, held[i]) }
    }

    @Test
    fun blockedTokenPostsTheServersMessageAndUnknownTokenLogsOut() {
        // ApiStandIn checks for the blocked token before it looks for known tokens, so this token
        // needs no pairing. It answers 403 with the message from its data, which must reach the
        // event unchanged.
        Config.token = server.blockedToken()
        val blocked = sync()
        assertEquals(Synchronization.RET_SYNC_ERROR_RESPONSE, blocked.type)
        assertEquals("Your subscription has been suspended. Please contact customer care.", blocked.message)

        // A token ApiStandIn never issued gets a 404 "Unknown token" answer, which the sync must
        // report as a logout.
        Config.token = "unknown-token"
        assertEquals(Synchronization.RET_SYNC_USER_LOGOUT, sync().type)
    }
}
