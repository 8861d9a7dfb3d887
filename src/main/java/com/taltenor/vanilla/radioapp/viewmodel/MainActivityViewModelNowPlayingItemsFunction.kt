/*
 * Turns each NowPlayingRequest into the repository's now-playing LiveData by passing slug, count
 * and shouldFetch through ifExists. switchMap calls it, so every new request replaces the observed
 * source. The result is cast to the nullable list type.
 */
package com.taltenor.vanilla.radioapp.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

import com.taltenor.vanilla.radioapp.repository.NowPlayingRepository
import com.taltenor.vanilla.radioapp.vo.NowPlayingFeed
import com.taltenor.vanilla.radioapp.vo.Resource

class MainActivityViewModelNowPlayingItemsFunction(private val nowPlayingRepository: NowPlayingRepository) :
    Function<MainActivityViewModel.NowPlayingRequest, LiveData<Resource<List<NowPlayingFeed?>?>>?> {
    override fun apply(request: MainActivityViewModel.NowPlayingRequest): LiveData<Resource<List<NowPlayingFeed?>?>>? {
        return request.ifExists { slug: String, count: Int, shouldFetch: Boolean ->
            nowPlayingRepository.loadNowPlayingFeed(slug, count, shouldFetch) as LiveData<Resource<List<NowPlayingFeed?>?>>
        }
    }
}
