/*
 * Exception for synchronization failures, with a message and an optional cause.
 */
package tv.melnolia.common.model.synchronization

class SynchronizationException(message: String, cause: Throwable? = null) : Exception(message, cause)
