/*
 * Declares the country table's storage operations: replacing inserts of a batch, clearing the
 * table, counting rows, and lookups by one id (deferred, possibly empty) or by a list of ids
 * (immediate).
 */
package tv.melnolia.common.data.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.Maybe
import tv.melnolia.common.model.entity.Country

@Dao
interface CountryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(countries: List<@JvmWildcard Country?>): List<Long>

    @Query("DELETE FROM country")
    fun deleteAll()

    @get:Query("SELECT COUNT(*) FROM country")
    val countryCount: Int

    @Query("SELECT * FROM country WHERE id = :id")
    fun getCountryById(id: Long): Maybe<Country>

    @Query("SELECT * FROM country WHERE id IN (:ids)")
    fun getCountriesByIds(ids: List<Int>): List<Country>
}
