/*
 * Ties Rx streams to a LoadingViewModel's loading, failed and loaded states, reads orientation and
 * a tablet flag from resources, wraps RecyclerView scrolling and layout queries, extracts a video
 * id from YouTube links, and fills display text on Epg entities from the tag and country
 * repositories. The YouTube id getter first strips the scheme and host, then tries its patterns in
 * order. The Epg helpers change each entity in place and return it.
 */
package tv.melnolia.android.util

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

import java.util.regex.Pattern

import tv.melnolia.android.R
import tv.melnolia.android.ui.base.LoadingViewModel
import tv.melnolia.common.data.repository.CountryRepository
import tv.melnolia.common.data.repository.TagRepository
import tv.melnolia.common.model.entity.Epg

/**
 * The state follows the stream: loading on subscribe, failed on error and loaded only on
 * completion, so items emitted earlier never mark it loaded.
 */
fun <T> Observable<T>.applyViewModel(viewModel: LoadingViewModel): Observable<T> =
    doOnSubscribe { viewModel.setLoading() }
        .doOnError { viewModel.setLoadingFailed() }
        .doOnComplete { viewModel.setLoaded() }

fun <T> Flowable<T>.applyViewModel(viewModel: LoadingViewModel): Flowable<T> =
    doOnSubscribe { viewModel.setLoading() }
        .doOnError { viewModel.setLoadingFailed() }
        .doOnComplete { viewModel.setLoaded() }

/**
 * A Single never completes without a value, so its one success marks it loaded.
 */
fun <T> Single<T>.applyViewModel(viewModel: LoadingViewModel): Single<T> =
    doOnSubscribe { viewModel.setLoading() }
        .doOnError { viewModel.setLoadingFailed() }
        .doOnSuccess { viewModel.setLoaded() }

/**
 * A Maybe ends with a success or an empty completion, and either marks it loaded.
 */
fun <T> Maybe<T>.applyViewModel(viewModel: LoadingViewModel): Maybe<T> =
    doOnSubscribe { viewModel.setLoading() }
        .doOnError { viewModel.setLoadingFailed() }
        .doOnSuccess { viewModel.setLoaded() }
        .doOnComplete { viewModel.setLoaded() }

fun Completable.applyViewModel(viewModel: LoadingViewModel): Completable =
    doOnSubscribe { viewModel.setLoading() }
        .doOnError { viewModel.setLoadingFailed() }
        .doOnComplete { viewModel.setLoaded() }

fun Configuration.isPortrait() = this.orientation == Configuration.ORIENTATION_PORTRAIT

@Suppress("DEPRECATION")
val Activity.isPortrait: Boolean
    get() = resources.configuration.isPortrait()

@Suppress("DEPRECATION")
val Activity.isReallyPortrait: Boolean
    get() = resources.configuration.isPortrait()

/**
 * With no attached activity this is false, not null.
 */
val Fragment.isPortrait: Boolean
    get() = activity?.isPortrait == true

val Fragment.isReallyPortrait: Boolean
    get() = activity?.isReallyPortrait == true

fun Resources.isTablet(): Boolean = getBoolean(R.bool.isTablet)

val Activity.isTablet: Boolean
    get() = resources.isTablet()

/**
 * Fragment.resources needs an attached context, so reading this on a detached fragment throws.
 */
val Fragment.isTablet: Boolean
    get() = resources.isTablet()

/**
 * Assumes a LinearLayoutManager, and any other layout manager fails the cast. Returns the first
 * fully visible item, or RecyclerView.NO_POSITION when there is none.
 */
fun RecyclerView.findFirstVisibleChildPosition() =
    (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()

/**
 * Takes lambdas instead of an OnScrollListener subclass. The state callback defaults to doing
 * nothing, so a single trailing lambda handles only onScrolled.
 */
fun RecyclerView.addOnScrollListener(
    onScrollStateChanged: (RecyclerView, Int) -> Unit = { _, _ -> },
    onScrolled: (RecyclerView, Int, Int) -> Unit
) =
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onScrolled.invoke(
                recyclerView,
                dx,
                dy
            )
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) =
            onScrollStateChanged.invoke(recyclerView, newState)
    })

/**
 * Returns the same fragment so the call can be chained after construction.
 */
fun <Frag : Fragment> Frag.retain(retain: Boolean = true): Frag = apply {
    retainInstance = retain
}

// Patterns tried in order on the stripped link; group 1 holds the video id
private val videoIdRegex = arrayOf(
    "\\?vi?=([^&]*)",
    "watch\\?.*v=([^&]*)",
    "(?:embed|vi?)/([^/?]*)",
    "^([A-Za-z0-9_\\-]+)(?:[?&#/]|$)"
)

private val youTubeUrlRegEx = "^(https?)?(://)?(www.)?(m.)?((youtube.com)|(youtu.be))/"

val String.youtubeId: String?
    get() {
        var youTubeLinkWithoutProtocolAndDomain = getStrippedYoutubeLink(this)
        videoIdRegex.forEach { regex ->
            val compiledPattern = Pattern.compile(regex)
            val matcher = compiledPattern.matcher(youTubeLinkWithoutProtocolAndDomain)

            if (matcher.find()) {
                return matcher.group(1)
            }
        }
        return null
    }

// Removes the scheme and YouTube host prefix from the link
private fun getStrippedYoutubeLink(link: String): String {
    var linkPattern = Pattern.compile(youTubeUrlRegEx)
    var linkMatcher = linkPattern.matcher(link)
    if (linkMatcher.find()) {
        val matchedPrefix = linkMatcher.group()
        // The matched prefix is removed by a literal text replace, which also removes it anywhere
        // else it appears in the link.
        return link.replace(matchedPrefix, "")
    }
    return link
}

fun List<Epg>.adjustTagText(tagRepository: TagRepository): List<Epg> =
    map { it.adjustTagText(tagRepository) }

/**
 * Mutates this Epg and returns it, so the list version returns a new list holding the same
 * objects, now changed.
 */
fun Epg.adjustTagText(tagRepository: TagRepository): Epg = apply {
    tagText = tagRepository.getTagsStringByIds(tag_ids)
}

fun List<Epg>.adjustCountryText(countryRepository: CountryRepository): List<Epg> =
    map { it.adjustCountryText(countryRepository) }

/**
 * Uses the same in-place pattern as adjustTagText, filled from country_id.
 */
fun Epg.adjustCountryText(countryRepository: CountryRepository): Epg = apply {
    country = countryRepository.getCountriesStringByIds(country_id)
}
