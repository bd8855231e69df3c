/*
 * Holds optional icon paths; Tag.prepareIconUrl reads only bigIcon.
 */
package tv.melnolia.common.model.entity

data class TagIcons(var bigIcon: String? = null,
                    var smallIcon: String? = null,
                    var svgIcon: String? = null)
