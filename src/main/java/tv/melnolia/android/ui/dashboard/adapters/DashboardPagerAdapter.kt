/*
 * Feeds a looping pager with channel cards. Each page is inflated from one layout and then filled
 * from the channel's current programme: its poster, name, subtitle and a rating badge whose colour
 * and visibility follow the csfd score. A tap on a page passes its list position to the presenter,
 * so the presenter must index the same list the adapter was built with.
 */
package tv.melnolia.android.ui.dashboard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.asksira.loopingviewpager.LoopingPagerAdapter
import com.bumptech.glide.Glide
import tv.melnolia.android.R
import tv.melnolia.android.ui.dashboard.DashboardPresenter
import tv.melnolia.common.model.entity.Channel
import tv.melnolia.common.view.LetterCapTextView

class DashboardPagerAdapter(
    val presenter: DashboardPresenter,
    context: Context,
    itemList: ArrayList<Channel>,
    isInfinite: Boolean
) :
    LoopingPagerAdapter<Channel>(context, itemList, isInfinite) {

    override fun bindView(convertView: View?, listPosition: Int, viewType: Int) {
        convertView ?: return

        convertView.setOnClickListener {
            presenter.onTipClicked(listPosition)
        }

        // The click listener is set before this check, so a channel with no current programme
        // still reacts to taps, but its views are not filled.
        val epg = itemList[listPosition].currentEpg ?: return

        val poster = convertView.findViewById<AppCompatImageView>(R.id.item_dashboard_big_poster)
        val rating = convertView.findViewById<View>(R.id.item_dashboard_rating)
        val ratingText = convertView.findViewById<AppCompatTextView>(R.id.tv_item_dashboard_rating)
        val title = convertView.findViewById<LetterCapTextView>(R.id.item_dashboard_big_title)
        val subtitle = convertView.findViewById<LetterCapTextView>(R.id.item_dashboard_big_subtitle)

        Glide.with(poster).load(epg.poster).into(poster)

        ratingText.text = epg.ratingWithSmallerPercentage
        // A csfd of 70 takes colorRating70 and 40 takes colorRating30, while 32 or less, or
        // anything above 100, takes colorRating.
        ViewCompat.setBackgroundTintList(
            rating, ContextCompat.getColorStateList(
                rating.context,
                when (epg.csfd) {
                    in 66..100 -> R.color.colorRating70
                    in 33..65 -> R.color.colorRating30
                    else -> R.color.colorRating
                }
            )
        )

        // Scores below 1 hide the badge, so a zero score is tinted but never shown.
        rating.visibility = if (epg.csfd < 1) View.GONE else View.VISIBLE

        title.text = epg.name
        subtitle.text = epg.dashboardTipSubtitle
    }

    override fun inflateView(viewType: Int, container: ViewGroup, listPosition: Int): View =
        LayoutInflater.from(context)
            .inflate(R.layout.item_dashboard_big, container, false)
}
