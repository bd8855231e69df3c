package tv.melnolia.common.model.base

/**
 * sameAs tells whether two items stand for the same thing (e.g. the same id); contentSameAs
 * whether they also show the same content.
 */
interface ComparableModel<T> {
    fun sameAs(other: T): Boolean
    fun contentSameAs(other: T): Boolean
}
