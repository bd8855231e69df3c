package tv.melnolia.common.view.epg

/**
 * The end of the guide that was pulled past, which tells where a newly loaded day is shown.
 */
enum class OverscrollDirection {
    UNDEFINED, LEFT, RIGHT
}
