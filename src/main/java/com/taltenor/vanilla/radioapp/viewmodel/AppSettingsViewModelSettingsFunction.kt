package com.taltenor.vanilla.radioapp.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository
import com.taltenor.vanilla.radioapp.util.AbsentLiveData
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.Resource

/**
 * Maps the loaded flag to the app settings, or to an absent LiveData while nothing is loaded.
 */
class AppSettingsViewModelSettingsFunction(private val appSettingsRepository: AppSettingsRepository) : Function<String?, LiveData<Resource<AppSettings?>>> {
    /**
     * Until a non-null flag arrives, observers get an absent LiveData rather than a settings load.
     */
    override fun apply(loaded: String?): LiveData<Resource<AppSettings?>> {
        return if (loaded == null) {
            AbsentLiveData.create()
        } else {
            appSettingsRepository.loadSettings() as LiveData<Resource<AppSettings?>>
        }
    }
}
