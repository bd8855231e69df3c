/*
 * Room entity for the country table, keyed by id, whose name defaults to empty.
 */
package tv.melnolia.common.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "country")
data class Country(@PrimaryKey var id: Long = 0, var name: String = "")
