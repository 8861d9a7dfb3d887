/*
 * Holds the app settings for a web view screen, wrapped in a Resource so observers see the load
 * state.
 */
package com.taltenor.vanilla.radioapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.Resource

import javax.inject.Inject

class WebViewViewModel @Inject constructor(appSettingsRepository: AppSettingsRepository): ViewModel() {
    /**
     * Loaded once at construction, so every call to getAppSettings returns this same LiveData.
     */
    private val appSettings : LiveData<Resource<AppSettings>> = appSettingsRepository.loadSettings()
    fun getAppSettings(): LiveData<Resource<AppSettings>> {
        return appSettings
    }
}
