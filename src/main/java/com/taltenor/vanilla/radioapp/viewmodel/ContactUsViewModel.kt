/*
 * Fetches the app settings once, when the ViewModel is built, and keeps the repository's LiveData,
 * cast to a Resource of nullable settings, for observers to read.
 */
package com.taltenor.vanilla.radioapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.Resource

import javax.inject.Inject

class ContactUsViewModel @Inject constructor(appSettingsRepository: AppSettingsRepository) : ViewModel() {
    val appSettings: LiveData<Resource<AppSettings?>>
    init {
        this.appSettings = appSettingsRepository.loadSettings() as LiveData<Resource<AppSettings?>>
    }
}
