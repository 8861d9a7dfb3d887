/*
 * Exposes the app settings as a LiveData that switchMap rebuilds whenever the private flag
 * LiveData gets a value, asking AppSettingsViewModelSettingsFunction for each new source.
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
 * View model of the splash screen: the settings load once setLoad gives a flag, and retry loads
 * them again.
 */
class AppSettingsViewModel @Inject constructor(appSettingsRepository: AppSettingsRepository) : ViewModel() {
    private val _loaded: MutableLiveData<String?> = MutableLiveData()

    val settings: LiveData<Resource<AppSettings?>> =
            Transformations.switchMap(_loaded, AppSettingsViewModelSettingsFunction(appSettingsRepository))

    fun setLoad(loaded: String?) {
        // The same flag given twice is ignored, so a repeated setLoad does not rerun the function.
        if (_loaded.value == loaded) {
            return
        }
        _loaded.value = loaded
    }

    fun retry() {
        // Reassigning the current flag bypasses that check and reruns the function; before any
        // flag is set, nothing happens.
        _loaded.value?.let {
            _loaded.value = it
        }
    }
}
