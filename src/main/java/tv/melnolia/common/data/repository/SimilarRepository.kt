/*
 * getSimilar emits a SearchSimilarResponse built with its default constructor for any broadcastId,
 * without calling the network or database.
 */
package tv.melnolia.common.data.repository

import android.content.Context

import io.reactivex.Single

import javax.inject.Inject
import javax.inject.Singleton

import tv.melnolia.common.data.network.ApiDetailServices
import tv.melnolia.common.model.entity.SearchSimilarResponse
import tv.melnolia.common.util.Config

@Singleton
class SimilarRepository @Inject constructor(
        private val config: Config,
        private val apiDetailServices: ApiDetailServices,
        private val epgIdQueryRepository: EpgIdQueryRepository,
        private val context: Context
) {

    fun getSimilar(broadcastId: Long): Single<SearchSimilarResponse> {
        return Single.just(SearchSimilarResponse())
    }
}
