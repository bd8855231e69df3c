package tv.melnolia.android.ui.dashboard.adapters

import tv.melnolia.common.model.entity.Epg
import tv.melnolia.common.model.entity.ratingWithSmallerPercentage

/** The csfd rating as "78%", with the percent sign drawn smaller. */
val Epg.ratingWithSmallerPercentage: CharSequence
    get() = ratingWithSmallerPercentage(csfd)

/** The line under a tip's title: genre, year and channel, those that are known. */
val Epg.dashboardTipSubtitle: String
    get() = listOf(genre, year, channel?.name).filterNot { it.isNullOrBlank() }.joinToString(" · ")
