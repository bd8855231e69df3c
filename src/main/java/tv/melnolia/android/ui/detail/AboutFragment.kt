package tv.melnolia.android.ui.detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import nucleus5.factory.RequiresPresenter
import tv.melnolia.android.R
import tv.melnolia.android.databinding.FragmentAboutBinding
import tv.melnolia.android.util.youtubeId

@RequiresPresenter(AboutPresenter::class)
class AboutFragment : TitledFragment<AboutPresenter, FragmentAboutBinding>() {

    override val FIREBASE_SCREEN_NAME: String? = null

    @StringRes
    override val title = R.string.detail_about_title

    override fun FragmentAboutBinding.initialize() {
    }

    override fun onCreateLayout(): Int = R.layout.fragment_about

    /**
     * A URL that youtubeId does not recognise is opened as is. Only recognised ids get the
     * app-then-browser fallback.
     */
    fun openVideo(trailerUrl: String) {
        val videoId = trailerUrl.youtubeId

        // If the trailer url wasn't recognized, try to open it directly; with no app for it,
        // nothing opens
        if (videoId == null) {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(trailerUrl)))
            } catch (ex: ActivityNotFoundException) {
            }
            return
        }

        // Try to open the video using the youtube app
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:${videoId}"))

        // Use the browser as a fallback, if the youtube app is not installed
        val altIntent = Intent(
            Intent.ACTION_VIEW, Uri.parse("https://youtube.com/watch?v=${videoId}")
        )

        // Starting the activity throws ActivityNotFoundException when no app handles the
        // vnd.youtube scheme. In that case the web URL is opened instead.
        try {
            startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            startActivity(altIntent)
        }
    }
}
