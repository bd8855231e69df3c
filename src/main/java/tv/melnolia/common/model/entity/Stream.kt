package tv.melnolia.common.model.entity

/**
 * A playable stream; overlapPre and overlapPost are the seconds the stream runs before and after
 * the programme.
 */
data class Stream(var streamUri: String = "", var overlapPre: Long = 0, var overlapPost: Long = 0)
