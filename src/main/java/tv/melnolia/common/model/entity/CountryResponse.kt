/*
 * Country list answer: an error flag plus countries keyed by string.
 */
package tv.melnolia.common.model.entity

data class CountryResponse(var error: Boolean = false, var countries: Map<String, Country> = emptyMap())
