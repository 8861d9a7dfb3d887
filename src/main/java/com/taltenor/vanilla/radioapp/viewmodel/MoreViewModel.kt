/*
 * Holds the last settings request in a private LiveData and maps it through switchMap with
 * MoreViewModelAppSettingsFunction, so each newly set request swaps in the settings source that
 * function returns.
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
 * View model of the More tab: the settings load on loadAppSetting, and retry repeats the request.
 */
class MoreViewModel @Inject constructor(appSettingsRepository: AppSettingsRepository) : ViewModel() {
    /**
     * As a data class, two requests with the same flag compare equal, which is what the duplicate
     * check in loadAppSetting relies on.
     */
    data class appSettingRequest(val shouldFetch: Boolean = false) {
        fun <T> ifExists(f: (Boolean) -> LiveData<T>): LiveData<T> {
            return f(shouldFetch)
        }
    }

    private val appSettingParam = MutableLiveData<appSettingRequest>()

    val appSettings: LiveData<Resource<AppSettings?>> =
            Transformations.switchMap(appSettingParam, MoreViewModelAppSettingsFunction(appSettingsRepository))

    fun loadAppSetting(shouldFetch: Boolean = false) {
        val newValue = appSettingRequest(shouldFetch)
        // Example: loadAppSetting() twice sets one request, since the second equals the first;
        // loadAppSetting(true) always reassigns, rerunning the function.
        if (appSettingParam.value == newValue && !shouldFetch) return
        appSettingParam.value = newValue
    }

    fun retry() {
        // Reassigns the current request to rerun the function; does nothing before the first load.
        appSettingParam.value?.let {
            appSettingParam.value = it
        }
    }
}
