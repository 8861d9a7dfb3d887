/*
 * Exposes the home screen's app settings and its primary, breaking and alert news lists as four
 * LiveData streams, each built by switchMap from a private request holder. Callers first call
 * loadAppSetting, then pass the resulting AppSettings to load, which turns its category ids into
 * news requests. Each new request value makes switchMap stop following the previous repository
 * LiveData and follow a fresh one. retry pushes the stored requests again to reload them.
 */
package com.taltenor.vanilla.radioapp.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.taltenor.vanilla.radioapp.repository.AppSettingsRepository
import com.taltenor.vanilla.radioapp.repository.NewsFeedRepository
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.NewsFeedItem
import com.taltenor.vanilla.radioapp.vo.Resource
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    appSettingsRepository: AppSettingsRepository,
    newsFeedRepository: NewsFeedRepository
): ViewModel() {

    /**
     * ifExists only hands the fields to f and returns its LiveData. Data class equality is what
     * lets the setters spot a request identical to the stored one.
     */
    data class CatRequest(val catId: Int, val count: Int, val shouldFetch: Boolean = false) {
        fun <T> ifExists(f: (Int, Int, Boolean) -> LiveData<T>): LiveData<T> {
            return f(catId, count, shouldFetch)
        }
    }

    data class BreakingCatRequest(val catId: Int, val count: Int, val shouldFetch: Boolean = false) {
        fun <T> ifExists(f: (Int, Int, Boolean) -> LiveData<T>): LiveData<T> {
            return f(catId, count, shouldFetch)
        }
    }

    data class AlertCatRequest(val catId: Int, val count: Int, val shouldFetch: Boolean = false) {
        fun <T> ifExists(f: (Int, Int, Boolean) -> LiveData<T>): LiveData<T> {
            return f(catId, count, shouldFetch)
        }
    }

    data class appSettingRequest(val shouldFetch: Boolean = false) {
        fun <T> ifExists(f: (Boolean) -> LiveData<T>): LiveData<T> {
            return f(shouldFetch)
        }
    }

    /**
     * Each holder starts with no value, so its stream emits nothing until the matching setter
     * runs.
     */
    private val primaryParam = MutableLiveData<CatRequest>()
    private val appSettingParam = MutableLiveData<appSettingRequest>()
    private val breakingNewsParam = MutableLiveData<BreakingCatRequest>()
    private val alertNewsParam = MutableLiveData<AlertCatRequest>()

    val appSettings: LiveData<Resource<AppSettings>> = Transformations
        .switchMap(appSettingParam) {
            it.ifExists { shouldFetch ->
                appSettingsRepository.loadSettings(shouldFetch)
            }
        }

    /**
     * Whenever primaryParam changes, switchMap calls loadNewsFeed with the new fields and drops
     * the earlier source.
     */
    val primaryNewsItems: LiveData<Resource<List<NewsFeedItem>>> = Transformations
        .switchMap(primaryParam) {
        it.ifExists { catId, count, shouldFetch ->
            newsFeedRepository.loadNewsFeed(catId, count, shouldFetch)
        }
    }

    val breakingNewsItems: LiveData<Resource<List<NewsFeedItem>>> = Transformations
        .switchMap(breakingNewsParam) {
        it.ifExists { catId, count, shouldFetch ->
            newsFeedRepository.loadBreakingNewsFeed(catId, count, shouldFetch)
        }
    }

    val alertNewsItems: LiveData<Resource<List<NewsFeedItem>>> = Transformations
        .switchMap(alertNewsParam) {
            it.ifExists { catId, count, shouldFetch ->
                newsFeedRepository.loadAlertNewsFeed(catId, count, shouldFetch)
            }
        }

    /**
     * Assigning a holder its own value still notifies observers, so switchMap asks the repository
     * again, using the stored shouldFetch. Holders that were never set are skipped.
     */
    fun retry() {
        appSettingParam.value?.let {
            appSettingParam.value = it
        }
        primaryParam.value?.let {
            primaryParam.value = it
        }
        breakingNewsParam.value?.let {
            breakingNewsParam.value = it
        }
        alertNewsParam.value?.let {
            alertNewsParam.value = it
        }
    }

    fun loadAppSetting(shouldFetch: Boolean = false) {
        val newValue = appSettingRequest(shouldFetch)
        // An identical request without shouldFetch is ignored. For example, a second
        // loadAppSetting() call returns here, but two loadAppSetting(true) calls each trigger a
        // load.
        if (appSettingParam.value == newValue && !shouldFetch) return
        appSettingParam.value = newValue
    }

    fun load(settings: AppSettings, shouldFetch: Boolean) {
        // empty settings carry no categories to load
        if (settings.toString() != "{}"){
            // The breaking and alert feeds each ask for a count of 1. A null category or id leaves
            // that stream untouched.
            settings.breakingNewsCategory?.id?.let { setBreakingCatRequest(it.toInt(), 1, shouldFetch) }

            settings.alertCategory?.id?.let { setAlertCatRequest(it.toInt(), 1, shouldFetch) }
            // The slider feed uses the slider's own postCount as its count.
            settings.slider?.sliderCategory?.id?.let { setCatRequest(it.toInt(), settings.slider.postCount, shouldFetch) }

        }

    }

    /**
     * The three setters share the same skip rule as loadAppSetting. Each one only writes to its
     * own holder.
     */
    private fun setCatRequest(catId: Int, count: Int, shouldFetch: Boolean = false) {
        val newValue = CatRequest(catId, count, shouldFetch)
        if (primaryParam.value == newValue && !shouldFetch) return
        primaryParam.value = newValue
    }

    private fun setBreakingCatRequest(catId: Int, count: Int, shouldFetch: Boolean = false) {
        val newValue = BreakingCatRequest(catId, count, shouldFetch)
        if (breakingNewsParam.value == newValue && !shouldFetch) return
        breakingNewsParam.value = newValue
    }

    private fun setAlertCatRequest(catId: Int, count: Int, shouldFetch: Boolean = false) {
        val newValue = AlertCatRequest(catId, count, shouldFetch)
        if (alertNewsParam.value == newValue && !shouldFetch) return
        alertNewsParam.value = newValue
    }

}
