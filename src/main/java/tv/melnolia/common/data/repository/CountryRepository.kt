/*
 * Looks up countries through the injected DAO, returning a single country reactively or joining
 * country names into one display string synchronously.
 */
package tv.melnolia.common.data.repository

import android.content.Context
import io.reactivex.Maybe
import tv.melnolia.common.data.database.CountryDao
import tv.melnolia.common.model.entity.Country
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CountryRepository @Inject constructor(
    private val countryDao: CountryDao,
    private val context: Context
) {

    fun getCountryById(countryId: Long): Maybe<Country> {
        return countryDao.getCountryById(countryId)
    }

    /**
     * Null or empty input gives null; otherwise names are joined with ", " in the order the DAO
     * returns them, so two matches give "A, B" and no matches give an empty string.
     */
    fun getCountriesStringByIds(countryIds: List<Int>?): String? {
        if (countryIds == null || countryIds.isEmpty()) return null

        val sb = StringBuilder()

        val countries = countryDao.getCountriesByIds(countryIds)
        for (country in countries) {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(country.name)
        }

        return sb.toString()
    }
}
