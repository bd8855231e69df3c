package tv.melnolia.android.ui.epg

/**
 * The presenter of [EpgFragment]; only the app component still names it.
 */
class EpgPresenter
