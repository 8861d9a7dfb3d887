/*
 * Each load call puts a new request on appSettingParam. switchMap then hands that request to
 * StationsViewModelAppSettingsFunction and exposes the repository LiveData it returns as
 * appSettings. switchMap does not call the function while appSettingParam has no value, so nothing
 * loads until load runs.
 */
package com.taltenor.vanilla.radioapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.Resource
import javax.inject.Inject

/**
 * View model of the station picker: load asks the repository for the settings and their streams.
 */
class StationsViewModel @Inject constructor(appSettingsRepository: AppSettingsRepository) : ViewModel() {
    data class appSettingRequest(val forceFetch: Boolean = false) {
        /**
         * This does no existence check: it passes forceFetch straight to f.
         */
        fun <T> ifExists(f: (Boolean) -> LiveData<T>): LiveData<T> {
            return f(forceFetch)
        }
    }

    private val appSettingParam = MutableLiveData<appSettingRequest>()

    val appSettings: LiveData<Resource<AppSettings>> =
            Transformations.switchMap(appSettingParam, StationsViewModelAppSettingsFunction(appSettingsRepository))

    fun load(forceFetch: Boolean = false) {
        // setValue must run on the main thread. Each call hands switchMap a new request, which
        // asks the repository again.
        appSettingParam.value = appSettingRequest(forceFetch)
    }
}
