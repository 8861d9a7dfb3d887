/*
 * Turns an app-settings request from StationsViewModel into settings LiveData taken from the
 * repository.
 */
package com.taltenor.vanilla.radioapp.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.Resource

internal class StationsViewModelAppSettingsFunction(private val appSettingsRepository: AppSettingsRepository) : Function<StationsViewModel.appSettingRequest, LiveData<Resource<AppSettings>>> {

    override fun apply(request: StationsViewModel.appSettingRequest): LiveData<Resource<AppSettings>> {
        // The load runs through the request's ifExists, which hands over the forceFetch flag
        // passed on to loadSettings.
        return request.ifExists { forceFetch -> appSettingsRepository.loadSettings(forceFetch) }
    }
}
