package tv.melnolia.android.ui.epg

import androidx.fragment.app.Fragment

/**
 * The guide screen that ObsoleteEpgFragment replaced; only the app component still names it.
 */
class EpgFragment : Fragment()
