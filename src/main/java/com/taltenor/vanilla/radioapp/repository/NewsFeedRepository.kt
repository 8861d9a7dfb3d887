/*
 * Loads three news lists, a main feed, a breaking feed and an alert feed, each through its own
 * NetworkBoundResource and its own in-memory field. Because of this, the lists are cached
 * independently for the life of this singleton. Each loader serves its cached list unless
 * shouldFetch is true or nothing is cached yet. The main feed calls getNewsFeed with true as its
 * last argument, and the other two pass false.
 */
package com.taltenor.vanilla.radioapp.repository

import androidx.lifecycle.LiveData
import com.taltenor.vanilla.radioapp.AppExecutors
import com.taltenor.vanilla.radioapp.api.ApiResponse
import com.taltenor.vanilla.radioapp.api.AppBackendService
import com.taltenor.vanilla.radioapp.util.AbsentLiveData
import com.taltenor.vanilla.radioapp.vo.NewsFeedItem
import com.taltenor.vanilla.radioapp.vo.Resource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class NewsFeedRepository @Inject constructor(private val appExecutors: AppExecutors, private val appBackendService: AppBackendService) {
    /**
     * One cache per loader; null means nothing is stored yet, or a fetch is under way or has
     * failed.
     */
    private var primaryResultsDb: List<NewsFeedItem>? = null
    private var breakingNewsResultsDb: List<NewsFeedItem>? = null
    private var alertNewsResultsDb: List<NewsFeedItem>? = null

    fun loadAlertNewsFeed(catId: Int, count: Int, shouldFetch: Boolean = false): LiveData<Resource<List<NewsFeedItem>>> {
        return object : NetworkBoundResource<List<NewsFeedItem>, List<NewsFeedItem>>(appExecutors) {
            override fun shouldFetch(dbdata: List<NewsFeedItem>?): Boolean {
                // The cache ignores catId and count: once it is filled, a call with different
                // values returns the stored list until shouldFetch is passed as true.
                if (!shouldFetch && alertNewsResultsDb != null) return false
                // Clearing before the call means an error or empty response leaves the field null,
                // so the next call tries the backend again.
                alertNewsResultsDb = null
                return true
            }

            override fun createCall(): LiveData<ApiResponse<List<NewsFeedItem>>> = appBackendService.getNewsFeed(catId, count, false)

            override fun saveCallResult(item: List<NewsFeedItem>) {
                // Called on the disk executor; loadFromDb later reads the field from the main
                // thread.
                alertNewsResultsDb = item
            }

            override fun loadFromDb(): LiveData<List<NewsFeedItem>> {
                return if (alertNewsResultsDb == null) AbsentLiveData.create<List<NewsFeedItem>>()
                else {
                    return object : LiveData<List<NewsFeedItem>>() {
                        override fun onActive() {
                            super.onActive()
                            // Assigned on activation, so each new observer of this source gets the
                            // list that is current at that moment.
                            value = alertNewsResultsDb
                        }
                    }
                }
            }

        }.asLiveData()
    }

    fun loadBreakingNewsFeed(catId: Int, count: Int, shouldFetch: Boolean = false): LiveData<Resource<List<NewsFeedItem>>> {
        return object : NetworkBoundResource<List<NewsFeedItem>, List<NewsFeedItem>>(appExecutors) {
            override fun shouldFetch(dbdata: List<NewsFeedItem>?): Boolean {
                // Same rules as the alert loader, over breakingNewsResultsDb; the two make the
                // same backend call but fill separate caches.
                if (!shouldFetch && breakingNewsResultsDb != null) return false
                breakingNewsResultsDb = null
                return true
            }

            override fun createCall(): LiveData<ApiResponse<List<NewsFeedItem>>> = appBackendService.getNewsFeed(catId, count, false)

            override fun saveCallResult(item: List<NewsFeedItem>) {
                breakingNewsResultsDb = item
            }

            override fun loadFromDb(): LiveData<List<NewsFeedItem>> {
                return if (breakingNewsResultsDb == null) AbsentLiveData.create<List<NewsFeedItem>>()
                else {
                    return object : LiveData<List<NewsFeedItem>>() {
                        override fun onActive() {
                            super.onActive()
                            value = breakingNewsResultsDb
                        }
                    }
                }
            }

        }.asLiveData()
    }

    fun loadNewsFeed(catId: Int, count: Int, shouldFetch: Boolean = false): LiveData<Resource<List<NewsFeedItem>>> {
        return object : NetworkBoundResource<List<NewsFeedItem>, List<NewsFeedItem>>(appExecutors) {
            override fun shouldFetch(dbdata: List<NewsFeedItem>?): Boolean {
                // Same rules again; primaryResultsDb is the only cache filled by the call made
                // with true.
                if (!shouldFetch && primaryResultsDb != null) return false
                primaryResultsDb = null
                return true
            }

            override fun createCall(): LiveData<ApiResponse<List<NewsFeedItem>>> = appBackendService.getNewsFeed(catId, count, true)

            override fun saveCallResult(item: List<NewsFeedItem>) {
                primaryResultsDb = item
            }

            override fun loadFromDb(): LiveData<List<NewsFeedItem>> {
                return if (primaryResultsDb == null) AbsentLiveData.create<List<NewsFeedItem>>()
                else {
                    return object : LiveData<List<NewsFeedItem>>() {
                        override fun onActive() {
                            super.onActive()
                            value = primaryResultsDb
                        }
                    }
                }
            }

        }.asLiveData()
    }
}
