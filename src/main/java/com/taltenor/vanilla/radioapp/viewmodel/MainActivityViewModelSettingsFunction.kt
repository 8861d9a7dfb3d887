/*
 * Maps the loaded trigger to settings. A null value yields AbsentLiveData, and any non-null value
 * loads settings from the repository, so settings stays absent until setLoad passes a value.
 */
package com.taltenor.vanilla.radioapp.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository
import com.taltenor.vanilla.radioapp.util.AbsentLiveData
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.Resource

class MainActivityViewModelSettingsFunction(private val appSettingsRepository: AppSettingsRepository) :
    Function<String?, LiveData<Resource<AppSettings?>>> {

    override fun apply(loaded: String?): LiveData<Resource<AppSettings?>> {
        return if (loaded == null) {
            AbsentLiveData.create()
        } else {
            appSettingsRepository.loadSettings() as LiveData<Resource<AppSettings?>>
        }

    }

}
