package tv.melnolia.common.view.epg

/**
 * Listeners of the guide view.
 */
interface EpgInterface {

    /** Told once per drag that pulls the guide past its left or right end. */
    interface OverScrollListener {
        fun onOverScrollLeft()
        fun onOverScrollRight()
    }
}
