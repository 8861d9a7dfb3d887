/*
 * Drives two LiveData streams from trigger values through Transformations.switchMap. settings
 * follows _loaded, and nowPlayingItems follows nowPlayingParam. A new trigger value makes
 * switchMap drop the old source and observe the one its Function returns. setLoad and
 * setNowPlayingRequest skip unchanged values, while retry and shouldFetch force the same value
 * through again.
 */
package com.taltenor.vanilla.radioapp.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository
import com.taltenor.vanilla.radioapp.repository.NowPlayingRepository
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.NowPlayingFeed
import com.taltenor.vanilla.radioapp.vo.Resource

import javax.inject.Inject

/**
 * View model of the main activity, holding the app settings and the now playing feed.
 */
class MainActivityViewModel @Inject constructor(appSettingsRepository: AppSettingsRepository,
                                                nowPlayingRepository: NowPlayingRepository
) : ViewModel(){

    val settings : LiveData<Resource<AppSettings?>>
    val nowPlayingItems:LiveData<Resource<List<NowPlayingFeed?>?>>

    private val _loaded: MutableLiveData<String?> = MutableLiveData()

    private val nowPlayingParam: MutableLiveData<NowPlayingRequest> = MutableLiveData()

    /**
     * Data-class equality compares slug, count and shouldFetch, which setNowPlayingRequest relies
     * on to skip repeats.
     */
    data class NowPlayingRequest(val slug: String, val count: Int, val shouldFetch: Boolean = false) {

        fun <T> ifExists(f: (String,Int,Boolean) -> LiveData<T>): LiveData<T> {
            return f(slug,count,shouldFetch)
        }

    }


    init {
        settings= Transformations.switchMap(_loaded, MainActivityViewModelSettingsFunction(appSettingsRepository))

        nowPlayingItems= Transformations.switchMap(nowPlayingParam, MainActivityViewModelNowPlayingItemsFunction(nowPlayingRepository))

    }

    fun getLoaded(): LiveData<String?> {
        return _loaded
    }

    fun setLoad(loaded: String?) {
        // An equal value, including null after null, returns early, so switchMap does not reload.
        if (_loaded.value == loaded) {
            return
        }

        _loaded.value = loaded
    }


    fun retry() {
        val current: String? = _loaded.value
        if (current != null) {
            // Reassigning the same non-null value bypasses setLoad's check and makes switchMap
            // reload the settings.
            _loaded.value = current
        }
    }


    fun setNowPlayingRequest(slug: String, count: Int, shouldFetch : Boolean= false) {
        val update = NowPlayingRequest(slug,count,shouldFetch)
        // An identical request is skipped unless shouldFetch is true; for example, ("x", 10,
        // false) sent twice loads once, while ("x", 10, true) loads every time.
        if (nowPlayingParam.value == update && !shouldFetch) {
            return
        }
        nowPlayingParam.value = update
    }

}
