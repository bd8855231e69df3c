package tv.melnolia.common.model.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A tip (broadcast id) shown on the dashboard: when it was first shown (seconds) and how often.
 */
@Entity(tableName = "tip")
data class Tip(@PrimaryKey var id: Long = 0, var firstAdded: Long = 0, var count: Int = 0)
