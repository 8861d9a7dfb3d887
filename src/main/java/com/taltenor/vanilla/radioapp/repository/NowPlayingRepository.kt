/*
 * Serves the now-playing feed for a slug and item count through NetworkBoundResource, keeping the
 * last fetched list in memory together with the slug and count it was fetched for. shouldFetch
 * compares the current request with those stored keys to decide whether the backend is called.
 * loadFromDb hands the cached list to observers. createCall asks AppBackendService, and
 * saveCallResult stores the response with its keys. Because of the @Singleton scope, callers that
 * share one component also share this cache.
 */
package com.taltenor.vanilla.radioapp.repository

import androidx.lifecycle.LiveData
import com.taltenor.vanilla.radioapp.AppExecutors
import com.taltenor.vanilla.radioapp.api.ApiResponse
import com.taltenor.vanilla.radioapp.api.AppBackendService
import com.taltenor.vanilla.radioapp.util.AbsentLiveData
import com.taltenor.vanilla.radioapp.vo.NowPlayingFeed
import com.taltenor.vanilla.radioapp.vo.Resource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NowPlayingRepository @Inject constructor(
        private val appExecutors: AppExecutors,
        val appBackendService: AppBackendService
) {
    // Last fetched feed, kept in memory together with the request it belongs to
    var resultDB: List<NowPlayingFeed>? = null
    /**
     * The count and slug that resultDB was fetched for. A later request that differs in either one
     * triggers a fetch.
     */
    var countMain: Int = 0
    var slugData: String? = null

    fun loadNowPlayingFeed(slug: String, count: Int, shouldFetch: Boolean = false): LiveData<Resource<List<NowPlayingFeed>>> {
        return object : NetworkBoundResource<List<NowPlayingFeed>, List<NowPlayingFeed>>(appExecutors) {
            override fun saveCallResult(item: List<NowPlayingFeed>) {
                resultDB = item
                countMain = count
                slugData = slug
            }

            override fun shouldFetch(data: List<NowPlayingFeed>?): Boolean {
                // A fetch happens when it is forced, when nothing is cached, or when the request
                // keys differ. For example, a cache for slug "a" with count 10 and a request for
                // "a" with 20 fetches, while a second request for "a" with 10 reuses the cache.
                // Setting resultDB to null drops the stale list, so any later loadFromDb returns
                // AbsentLiveData until saveCallResult stores the new list.
                return if (shouldFetch || resultDB == null || countMain != count || slugData != slug) {
                    resultDB = null
                    true
                } else {
                    false
                }
            }

            override fun loadFromDb(): LiveData<List<NowPlayingFeed>> {
                return if (resultDB == null) {
                    AbsentLiveData.create()
                } else {
                    // Sets its value each time it becomes active, so every new observer receives
                    // whatever resultDB holds at that moment.
                    object : LiveData<List<NowPlayingFeed>>() {
                        override fun onActive() {
                            super.onActive()
                            value = resultDB
                        }
                    }
                }
            }

            override fun createCall(): LiveData<ApiResponse<List<NowPlayingFeed>>> {
                return appBackendService.getNowPlaying(slug, count)
            }
        }.asLiveData()
    }
}
