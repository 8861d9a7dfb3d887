/*
 * Maps a MoreViewModel settings request to the repository's settings LiveData, passing the
 * request's flag on as shouldFetch, in the Function form that Transformations.switchMap takes.
 */
package com.taltenor.vanilla.radioapp.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.Resource

class MoreViewModelAppSettingsFunction(private val appSettingsRepository: AppSettingsRepository) :
    Function<MoreViewModel.appSettingRequest?, LiveData<Resource<AppSettings?>>?> {
    /**
     * ifExists calls the lambda with the request's flag. The cast makes the repository's LiveData
     * match the nullable-data type that this Function declares.
     */
    override fun apply(request: MoreViewModel.appSettingRequest?): LiveData<Resource<AppSettings?>>? {
        // A null request throws here. The caller must only set non-null requests.
        return request!!.ifExists { shouldFetch: Boolean ->
            appSettingsRepository.loadSettings(
                shouldFetch
            ) as LiveData<Resource<AppSettings?>>
        }
    }
}
