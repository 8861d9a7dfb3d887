/*
 * Serves app settings through NetworkBoundResource and keeps the last fetched copy in a field of
 * this singleton, so later calls can skip the backend. Callers observe the returned LiveData,
 * which starts as loading and then reports success or error.
 */
package com.taltenor.vanilla.radioapp.repository

import androidx.lifecycle.LiveData
import com.taltenor.vanilla.radioapp.AppExecutors
import com.taltenor.vanilla.radioapp.api.ApiResponse
import com.taltenor.vanilla.radioapp.api.AppBackendService
import com.taltenor.vanilla.radioapp.util.AbsentLiveData
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.Resource
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppSettingsRepository @Inject constructor(private val appExecutors: AppExecutors, private val appBackendService: AppBackendService) {
    private var resultsDb: AppSettings? = null

    fun loadSettings(shouldFetch: Boolean = false): LiveData<Resource<AppSettings>> {
        return object : NetworkBoundResource<AppSettings, AppSettings>(appExecutors) {
            override fun shouldFetch(dbdata: AppSettings?): Boolean {
                // With a cached copy and no forced refresh, the stored settings are served.
                // Otherwise the cache is cleared first, so an error or empty response leaves it
                // null and the next call fetches again.
                if (!shouldFetch && resultsDb != null) return false
                resultsDb = null
                return true
            }

            override fun createCall(): LiveData<ApiResponse<AppSettings>> = appBackendService.getSettings()

            override fun saveCallResult(item: AppSettings) {
                resultsDb = item
            }

            override fun loadFromDb(): LiveData<AppSettings> {
                return if (resultsDb == null) AbsentLiveData.create<AppSettings>()
                else {
                    return object : LiveData<AppSettings>() {
                        override fun onActive() {
                            super.onActive()
                            // Re-emits the cached settings whenever this source gains an active
                            // observer.
                            value = resultsDb
                        }
                    }
                }
            }
        }.asLiveData()
    }
}
