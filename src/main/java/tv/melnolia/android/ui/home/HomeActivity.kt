/*
 * Hosts the signed-in home screen: bottom-navigation tabs backed by a FragNavController in
 * home_container, a PlayerFragment in home_player, and fullscreen and orientation handling around
 * the player. Tabs 5 to 8 (search, detail, grid, tablet detail) are entered by navigate methods
 * that first store the tab they came from in viewModel.lastTab, and onBackPressed reads that value
 * to return. Every fullscreen change goes through the isFullscreen setter, which may refuse it;
 * onResume, configuration changes, system UI changes, focus changes and presenter actions all call
 * it. The presenter drives the screen through the action methods at the end, many of which return
 * a lambda for the caller to run.
 */
package tv.melnolia.android.ui.home

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableLong
import androidx.fragment.app.Fragment
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavTransactionOptions
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.ActivityHomeBinding
import tv.melnolia.android.ui.base.BaseActivity
import tv.melnolia.android.ui.base.BaseFragment
import tv.melnolia.android.ui.dashboard.DashboardFragment
import tv.melnolia.android.ui.detail.DetailFragment
import tv.melnolia.android.ui.detail.tablet.DetailTabletFragment
import tv.melnolia.android.ui.epg.ObsoleteEpgFragment
import tv.melnolia.android.ui.grid.GridFragment
import tv.melnolia.android.ui.live.LiveFragment
import tv.melnolia.android.ui.login.LoginActivity
import tv.melnolia.android.ui.player.PlayerFragment
import tv.melnolia.android.ui.recording.RecordingFragment
import tv.melnolia.android.ui.search.SearchFragment
import tv.melnolia.android.util.isPortrait
import tv.melnolia.android.util.isTablet
import tv.melnolia.android.util.retain
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.Recorded
import tv.melnolia.common.model.rxbus.SyncFinishedEvent
import tv.melnolia.common.util.Config
import tv.melnolia.common.util.Constants
import tv.melnolia.common.util.editLayoutParams
import tv.melnolia.common.util.fragmentTransaction
import tv.melnolia.common.util.toPx
import javax.inject.Inject

@RequiresPresenter(HomePresenter::class)
class HomeActivity : BaseActivity<HomePresenter, ActivityHomeBinding>() {

    override val FIREBASE_SCREEN_NAME: String? = null

    companion object {

        /**
         * CLEAR_TOP brings an existing HomeActivity in the task forward and closes anything above
         * it. NEW_TASK lets a non-activity context start it.
         */
        fun start(context: Context) {
            val intent = Intent(context, HomeActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var config: Config

    /**
     * Assigned in onCreate only after the login check has passed. Enabled there and disabled in
     * onDestroy.
     */
    private lateinit var orientationEventListener: OrientationEventListener

    /**
     * The value the isFullscreen setter actually applied after its own checks, not the value it
     * was asked for. onWindowFocusChanged reads it to apply fullscreen again.
     */
    var wasFullscreen = false

    override fun onCreateLayout() = R.layout.activity_home

    override fun ActivityHomeBinding.initialize() {
        // WindowInsets.inset(int, int, int, int) exists only from API 29, hence the version check.
        // Below that, the insets pass through unchanged.
        homeBottomNavigation.setOnApplyWindowInsetsListener { _, insets ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                insets.inset(0, 0, 0, 0)
            } else {
                insets
            }
        }

        // digestMenuItem always returns true, so the bar marks the tapped item even when no
        // navigation happens.
        homeBottomNavigation.setOnNavigationItemSelectedListener { digestMenuItem(it.itemId) }
        // Reselecting any item clears the current tab's stack back to its root fragment.
        homeBottomNavigation.setOnNavigationItemReselectedListener { digestMenuItemReselection(it.itemId) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // rootFragments stays unset when onCreate redirects to login. In that case the controller
        // has no state to save.
        controller.rootFragments?.let {
            if (it.isNotEmpty()) {
                controller.onSaveInstanceState(outState)
            }
        }
    }

    /**
     * Created on first access, which is onCreate or onSaveInstanceState. It is bound to
     * home_container.
     */
    private val controller by lazy { FragNavController(supportFragmentManager, R.id.home_container) }

    /**
     * Found through the "player" tag given in onCreate's first-start transaction. It is null until
     * that transaction commits, or if another fragment sits there.
     */
    val playerFragment: PlayerFragment?
        get() = supportFragmentManager.findFragmentByTag("player") as? PlayerFragment

    val currentFragment: BaseFragment<*, *>?
        get() = controller.currentFrag as? BaseFragment<*, *>

    fun groupsHideShow(show: Boolean) {
        // Target = (measuredHeight when show, else 0) minus 1.toPx. Example: height 240 px and
        // 1.toPx = 3 gives 237 when showing and -3 when hiding.
        binding.rvGroups.animate().translationY((if (show) binding.rvGroups.measuredHeight.toFloat() else 0f) - 1.toPx(resources)).start()
    }

    val playerNormalSet by lazy { ConstraintSet().apply { clone(binding.homeConstraint) } }

    var isFullscreen: Boolean
        get() = (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
        set(value) {
            // Forced to false in portrait, when viewModel.isPlayerVisible is false, or when
            // presenter.isPlayerVisible and isVideoSmall are both true. Only a landscape, visible,
            // full-size player keeps the requested value. Example: landscape with a small video
            // and value true gives false.
            val newValue = if (!Config.isLandscape ||
                (Config.isLandscape && (!presenter.viewModel.isPlayerVisible.get() ||
                        (presenter.isPlayerVisible.get() && presenter.viewModel.isVideoSmall.get())))
            ) {
                false
            } else {
                value
            }
            if (newValue) {
                // IMMERSIVE is added only from KitKat on. The other flags hide the status and
                // navigation bars and lay the content out behind them.
                window.decorView.systemUiVisibility = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) View.SYSTEM_UI_FLAG_IMMERSIVE else 0) or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                binding.homePlayer.editLayoutParams {
                }
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
                // Out of fullscreen, the player wraps its content and hangs under the toolbar,
                // with its top-to-top and bottom constraints cleared.
                binding.homePlayer.editLayoutParams {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                    topToBottom = R.id.home_toolbar
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                }
                binding.homeBottomNavigation.invalidate()
            }
            // Stores newValue rather than value, so a refused request leaves this false.
            wasFullscreen = newValue
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The redirect happens before any controller setup, so nothing below runs for a signed-out
        // user.
        if (!config.isUserLoggedIn) {
            LoginActivity.start(this)
            finish()
            return
        }

        /**
         * Fragment Navigation setup
         */
        controller.apply {
            // List order fixes the tab indices: TAB1 dashboard, TAB2 live, TAB3 EPG, TAB4
            // recording, TAB5 search, TAB6 phone detail, TAB7 grid, TAB8 tablet detail. Every
            // switchTab and when-branch in this class depends on this order.
            rootFragments = listOf(
                DashboardFragment(),
                LiveFragment(),
                ObsoleteEpgFragment(),
                RecordingFragment(),
                SearchFragment(),
                DetailFragment().retain(),
                GridFragment(),
                DetailTabletFragment().retain()
            )
            // Opens on live when catchupLength is 0, otherwise on dashboard. A non-null
            // savedInstanceState lets the controller restore its earlier stacks.
            initialize(if (config.catchupLength == 0) FragNavController.TAB2 else FragNavController.TAB1, savedInstanceState)
            defaultTransactionOptions = FragNavTransactionOptions.newBuilder().apply {
                enterAnimation = R.anim.enter_anim
                exitAnimation = R.anim.exit_anim
            }.build()
        }

        controller.transactionListener = object : FragNavController.TransactionListener {

            override fun onTabTransaction(fragment: Fragment?, index: Int) {
                // These flags follow the shown tab. digestMenuItem reads isSearch and isDetail,
                // and onConfigurationChanged reads isEpg.
                presenter.viewModel.isDetail.set(fragment is DetailFragment || fragment is DetailTabletFragment)
                presenter.viewModel.isGenre.set(fragment is GridFragment)
                presenter.viewModel.isSearch.set(fragment is SearchFragment)
                presenter.viewModel.isRecording.set(fragment is RecordingFragment)
                presenter.viewModel.isEpg.set(fragment is ObsoleteEpgFragment)
                // Every tab switch also expands the app bar and shrinks the video.
                showToolbarAndMakeVideoSmaller()
            }

            override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
            }
        }

        /**
         * Initial fragment transaction on first start, otherwise reinstating the current fragment
         */
        if (savedInstanceState == null) {
            // Added only on a first start. After recreation, the fragment manager restores the
            // player under the same tag, so adding it again would create a second one.
            fragmentTransaction { replace(R.id.home_player, PlayerFragment(), "player") }
        } else {
            // Only a BaseFragment gets this call. The controller itself was restored by initialize
            // above.
            currentFragment?.onReinstated()
        }
        presenter.viewModel.isPortrait.set(isPortrait(this))

        // forces the lazy constraint set to be captured while the layout is in its normal state
        playerNormalSet

        // Any system bar change, such as the user swiping the bars in, evaluates fullscreen again:
        // landscape with no radio playing.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            isFullscreen = isPortrait(this).not() && presenter.isRadioPlaying.get().not()
        }

        orientationEventListener = object : OrientationEventListener(this) {

            // Degrees within 60 of 0/360, or from 120 to 240, count as portrait. Example: 30 and
            // 200 are portrait, while 90 and 250 are landscape. ORIENTATION_UNKNOWN (-1) is below
            // 60, so it counts as portrait.
            override fun onOrientationChanged(orientation: Int) {
                // detect if current orientation of the device is portrait or not
                val isPortrait = orientation > 300 || orientation < 60
                        || orientation in 120..240

                //check if the current orientation of the device is same as requested orientation
                val isSameAsRequested = (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                        && isPortrait
                        || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                        && !isPortrait)

                // if the current orientation of the device is same as requested orientation
                if (isSameAsRequested)
                    // Once the device is held the way a forced orientation asks (for example,
                    // portrait set by videoBackAction), rotation is handed back to the sensor.
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            }
        }
        orientationEventListener.enable()
    }

    private fun showToolbarAndMakeVideoSmaller() {
        binding.appBarLayout.setExpanded(true)
        presenter.makeVideoSmaller()
    }

    override fun onBackPressed() {
        // Order: the fragment may consume back first, then the tab's own stack pops, and only at a
        // tab root do the tab rules below apply.
        if (currentFragment?.onBackPressed() == true) {
            return
        }
        if (!controller.isRootFragment && controller.popFragment()) {
            return
        }
        when (controller.currentStackIndex) {
            FragNavController.TAB6 -> {
                // Leaving a detail tab returns to the tab it came from. If that tab was search or
                // grid, lastTab becomes the start tab so the next back lands there. Example:
                // dashboard → search → detail sets lastTab to TAB1, then TAB5. Back switches to
                // TAB5 and sets lastTab to TAB1 (or TAB2 when catchupLength is 0), and a second
                // back goes there.
                val lastTab = presenter.viewModel.lastTab.get()
                controller.switchTab(lastTab)
                if (lastTab != FragNavController.TAB7 && lastTab != FragNavController.TAB5) {
                    presenter.viewModel.lastTab.set(FragNavController.NO_TAB)
                } else {
                    presenter.viewModel.lastTab.set(if (config.catchupLength != 0) FragNavController.TAB1 else FragNavController.TAB2)
                }
            }
            FragNavController.TAB8 -> {
                // Same as the phone detail branch, for the tablet detail tab.
                val lastTab = presenter.viewModel.lastTab.get()
                controller.switchTab(lastTab)
                if (lastTab != FragNavController.TAB7 && lastTab != FragNavController.TAB5) {
                    presenter.viewModel.lastTab.set(FragNavController.NO_TAB)
                } else {
                    presenter.viewModel.lastTab.set(if (config.catchupLength != 0) FragNavController.TAB1 else FragNavController.TAB2)
                }
            }
            FragNavController.TAB7, FragNavController.TAB5 -> {
                // Search and grid return to the stored tab, and the stored tab is then cleared.
                controller.switchTab(presenter.viewModel.lastTab.get())
                presenter.viewModel.lastTab.set(FragNavController.NO_TAB)
            }
            else -> {
                // On the four main tabs, back closes a visible player before it closes the
                // activity.
                if (presenter.viewModel.isPlayerVisible.get()) {
                    presenter.closePlayer()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Order: the portrait flag is set first, then the fragment is reinstated and fullscreen is
        // evaluated again, and only then is the presenter told.
        presenter.viewModel.isPortrait.set(isPortrait(newConfig))
        currentFragment?.onReinstated()
        isFullscreen = !isPortrait(this) && !presenter.isRadioPlaying.get()
        presenter.postNewConfiguration(newConfig)
        // In landscape on the EPG tab, the app bar collapses with animation.
        if (!isPortrait(newConfig) && presenter.viewModel.isEpg.get()) {
            binding.appBarLayout.setExpanded(false, true)
        }
    }

    fun navigateToDashboard() {
        // Every navigate method starts by setting isExpanded to false.
        presenter.isExpanded.set(false)
        controller.switchTab(FragNavController.TAB1)
    }

    fun navigateToLive() {
        presenter.isExpanded.set(false)
        controller.switchTab(FragNavController.TAB2)
    }

    fun navigateToEpg() {
        presenter.isExpanded.set(false)
        controller.switchTab(FragNavController.TAB3)
    }

    fun navigateToRecording() {
        presenter.isExpanded.set(false)
        controller.switchTab(FragNavController.TAB4)
        (controller.currentFrag as? RecordingFragment)?.update()
    }

    fun navigateToSearch() {
        presenter.isExpanded.set(false)
        // lastTab is stored only when coming from another tab, so repeated calls keep the first
        // origin. clearStack returns search to its root. focusSearch runs in both cases.
        if (controller.currentStackIndex != FragNavController.TAB5) {
            presenter.viewModel.lastTab.set(controller.currentStackIndex)
            controller.switchTab(FragNavController.TAB5)
            controller.clearStack()
        }
        (controller.currentFrag as? SearchFragment)?.focusSearch()
    }

    fun navigateToDetail(epg: Epg) = navigateToDetailCommon(epg)

    fun navigateToDetail(recorded: Recorded) = navigateToDetailCommon(recorded)

    private fun navigateToDetailCommon(any: Any) {
        presenter.isExpanded.set(false)
        // Tablets use the TAB8 detail and phones the TAB6 detail. The stored origin and stack
        // clearing apply only when entering. On both paths, the shown detail receives the new Epg
        // or Recorded through updateWith.
        if (isTablet(this)) {
            if (controller.currentStackIndex != FragNavController.TAB8) {
                presenter.viewModel.lastTab.set(controller.currentStackIndex)
                controller.switchTab(FragNavController.TAB8)
                controller.clearStack()
                (currentFragment as? DetailTabletFragment)?.updateWith(any)
            } else {
                (currentFragment as? DetailTabletFragment)?.updateWith(any)
            }
        } else {
            if (controller.currentStackIndex != FragNavController.TAB6) {
                presenter.viewModel.lastTab.set(controller.currentStackIndex)
                controller.switchTab(FragNavController.TAB6)
                controller.clearStack()
                (currentFragment as? DetailFragment)?.updateWith(any)
            } else {
                (currentFragment as? DetailFragment)?.updateWith(any)
            }
        }
    }

    fun navigateToTag(genreId: Long) {
        presenter.isExpanded.set(false)
        // Same entry rule as detail, on the grid tab. An open grid is only switched to the tag's
        // content.
        if (controller.currentStackIndex != FragNavController.TAB7) {
            presenter.viewModel.lastTab.set(controller.currentStackIndex)
            controller.switchTab(FragNavController.TAB7)
            controller.clearStack()
            (currentFragment as? GridFragment)?.update(GridFragment.TYPE_TAG, genreId)
        } else {
            (currentFragment as? GridFragment)?.update(GridFragment.TYPE_TAG, genreId)
        }
    }

    fun navigateBestRatedGrid() {
        presenter.isExpanded.set(false)
        // Same grid entry rule, loading best rated.
        if (controller.currentStackIndex != FragNavController.TAB7) {
            presenter.viewModel.lastTab.set(controller.currentStackIndex)
            controller.switchTab(FragNavController.TAB7)
            controller.clearStack()
            (currentFragment as? GridFragment)?.update(GridFragment.TYPE_BEST_RATED)
        } else {
            (currentFragment as? GridFragment)?.update(GridFragment.TYPE_BEST_RATED)
        }
    }

    fun navigateToRecentlyWatchedGrid() {
        presenter.isExpanded.set(false)
        // Same grid entry rule, loading recently watched.
        if (controller.currentStackIndex != FragNavController.TAB7) {
            presenter.viewModel.lastTab.set(controller.currentStackIndex)
            controller.switchTab(FragNavController.TAB7)
            controller.clearStack()
            (currentFragment as? GridFragment)?.update(GridFragment.TYPE_RECENTLY_WATCHED)
        } else {
            (currentFragment as? GridFragment)?.update(GridFragment.TYPE_RECENTLY_WATCHED)
        }
    }

    fun performClickOnDashboard() {
        // Clicking the item view fires the selection listener, as a user tap would. Nothing
        // happens if the view is not found.
        binding.homeBottomNavigation.findViewById<View>(R.id.tab_dashboard)?.performClick()
    }

    fun reactToSelectedGroup(selectedGroup: Long) {
        // Selecting the radio group disables the EPG tab. If EPG is showing, live is selected
        // first, which goes through digestMenuItem to navigateToLive.
        if (selectedGroup == Constants.DEFAULT_GROUP_RADIO) {
            if (controller.currentStackIndex == FragNavController.TAB3) {
                binding.homeBottomNavigation.setSelectedItemId(R.id.tab_live)
            }

            binding.homeBottomNavigation.menu.findItem(R.id.tab_epg).isEnabled = false
        } else {
            binding.homeBottomNavigation.menu.findItem(R.id.tab_epg).isEnabled = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Fullscreen is evaluated again on every resume.
        isFullscreen = isPortrait(this).not() && presenter.isRadioPlaying.get().not()
    }

    override fun onDestroy() {
        // Disabled before super so no orientation callback reaches a destroyed activity.
        orientationEventListener.disable()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The presenter's onPause runs after the framework's.
        presenter.onPause()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Runs on every focus change, gained or lost, whenever fullscreen was last applied. The
        // setter still applies its own checks.
        if (wasFullscreen) {
            isFullscreen = true
        }
    }

    /**
     * NavigationBar digestion methods
     */
    private fun digestMenuItem(menuItemId: Int): Boolean {
        // While search or detail is shown, taps do not navigate, but the item is still marked. A
        // null presenter also skips navigation.
        if (presenter?.viewModel?.isSearch?.get() == false && presenter?.viewModel?.isDetail?.get() == false) {
            when (menuItemId) {
                R.id.tab_dashboard -> navigateToDashboard()
                R.id.tab_live -> navigateToLive()
                R.id.tab_epg -> navigateToEpg()
                R.id.tab_recording -> navigateToRecording()
            }
        }
        return true
    }

    private fun digestMenuItemReselection(menuItemId: Int) {
        // The menu item id is not used; every reselection clears the current stack.
        controller.clearStack()
    }

    fun handlePlayerState(isVisible: Boolean) {
        // The setter may refuse this. Hiding the player also drops its content.
        isFullscreen = isVisible
        if (!isVisible) {
            playerFragment?.dropContent()
        }
    }

    /*
     * Actions the presenter runs through withView. Those returning a function are invoked by the
     * caller at once.
     */

    /** The player's place shows only while it plays. */
    fun playerVisibleChanged(isVisible: Boolean): () -> Unit = {
        binding.homePlayer.visibility = if (isVisible) View.VISIBLE else View.GONE
        handlePlayerState(isVisible)
    }

    /** Shows the message the server answered the synchronization with. */
    fun syncErrorAction(event: SyncFinishedEvent): () -> Unit = {
        val message = event.message.ifBlank { getString(R.string.home_sync_error) }
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /** The server no longer knows the user: back to login. */
    fun logoutAction() {
        // Finishing removes the home screen from the back stack.
        LoginActivity.start(this)
        finish()
    }

    /** The groups button shows only with more than one group; hiding it closes the side bar. */
    fun groupSelectionVisibilityChanged(shouldBeVisible: Boolean): () -> Unit = {
        binding.homeGroupsButton.visibility = if (shouldBeVisible) View.VISIBLE else View.GONE
        if (!shouldBeVisible) presenter.viewModel.isGroupsSelected.set(false)
    }

    /**
     * Passes the current isGroupsSelected value to groupsHideShow.
     */
    fun groupsSelectedChanged(isGroupsSelected: ObservableBoolean): () -> Unit = { groupsHideShow(isGroupsSelected.get()) }

    /** Marks the selected group in the side bar and enables the tabs it allows. */
    fun selectedGroupChanged(selectedGroup: ObservableLong): () -> Unit = {
        // New items, so the list rebinds the rows whose mark changed (unchanged rows keep older items).
        presenter.viewModel.items.update(presenter.viewModel.items.map { it.item.toGroupRVItem(it.item.id == selectedGroup.get()) })
        reactToSelectedGroup(selectedGroup.get())
    }

    /** Fullscreen is decided again: the setter keeps a small video out of it. */
    @Suppress("UNUSED_PARAMETER")
    fun videoSmallChanged(isVideoSmall: ObservableBoolean): () -> Unit = {
        isFullscreen = !isPortrait(this) && !presenter.isRadioPlaying.get()
    }

    fun searchClickedAction() = navigateToSearch()

    fun noInternetAction() = Toast.makeText(this, R.string.home_no_internet, Toast.LENGTH_LONG).show()

    fun noInternetPlayerAction() = Toast.makeText(this, R.string.home_no_internet_player, Toast.LENGTH_LONG).show()

    /**
     * Does nothing while no PlayerFragment is present.
     */
    fun openPlayerWithoutEpgAction(channel: Channel): () -> Unit = { playerFragment?.play(channel) }

    fun openPlayerAction(epg: Epg, playFromType: PlayerFragment.Companion.PlayFromType): () -> Unit =
        { playerFragment?.play(epg, playFromType) }

    fun updatePlayerAction(channel: Channel) {
        // The player updates only if it is playing live.
        playerFragment?.updatePlayerIfPlayingLive(channel)
    }

    /** Closing without a player fragment: nothing to stop, so only fullscreen is left. */
    fun exitFullscreen() {
        isFullscreen = false
    }

    /** Closing without a player fragment: the bars the player hid come back. */
    fun expandAppBar() {
        binding.appBarLayout.setExpanded(true)
    }

    fun navigateToDetailAction(epg: Epg) = navigateToDetail(epg)

    fun bestRatedAction() = navigateBestRatedGrid()

    fun recentlyWatchedAction() = navigateToRecentlyWatchedGrid()

    /** Channel settings changed: the tabs the selected group allows are set again. */
    fun refreshMenuAction() = reactToSelectedGroup(presenter.selectedGroup.get())

    /**
     * The player's back: in landscape it turns to portrait (released to the sensor once the device
     * follows), otherwise a full video gets small and a small one closes.
     */
    fun videoBackAction() {
        when {
            // Landscape is checked first, so back in landscape only turns the screen and never
            // shrinks or closes the video.
            !isPortrait(this) -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            presenter.viewModel.isVideoSmall.get() -> presenter.closePlayer()
            else -> presenter.makeVideoSmaller()
        }
    }

    /**
     * Runs the same back chain as the system back button.
     */
    fun backAction() = onBackPressed()

    /**
     * Behaves like a tap on the dashboard tab.
     */
    fun logoAction() = performClickOnDashboard()
}
