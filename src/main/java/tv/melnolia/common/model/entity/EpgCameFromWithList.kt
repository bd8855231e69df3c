package tv.melnolia.common.model.entity

/**
 * Where a played broadcast was chosen (cameFromType: 1 live, 2 detail, 4 dashboard, 5 player, ...)
 * and the channels of the list it came from, for next/previous.
 */
data class EpgCameFromWithList(var cameFromType: Int, var list: List<Channel?>?)
