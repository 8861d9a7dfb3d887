/*
 * Builds the home screen: a news image slider, breaking and alert headlines, a promotional banner,
 * ad banners and the station stream list, all shaped by the app settings. onActivityCreated gets
 * the three view models, observes four Resource LiveData streams from HomeViewModel, then calls
 * loadAppSetting(false). When settings arrive successfully they are stored, hideSliderTitle is
 * taken from them, and viewModel.load is called with them and noLoader. Pull-to-refresh sets
 * noLoader and reloads with true, and onResume sets noLoader back to false. Headline, slider and
 * banner taps record analytics where shown, then open the link through MainActivity or an external
 * intent.
 */
package com.taltenor.vanilla.radioapp.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.taltenor.vanilla.radioapp.AppExecutors
import com.taltenor.vanilla.radioapp.MainActivity
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.binding.FragmentDataBindingComponent
import com.taltenor.vanilla.radioapp.databinding.HomeFragmentBinding
import com.taltenor.vanilla.radioapp.di.Injectable
import com.taltenor.vanilla.radioapp.ui.common.RetryCallback
import com.taltenor.vanilla.radioapp.util.autoCleared
import com.taltenor.vanilla.radioapp.utils.Banners
import com.taltenor.vanilla.radioapp.utils.InjectorUtils
import com.taltenor.vanilla.radioapp.utils.NewsCategories
import com.taltenor.vanilla.radioapp.utils.Screen
import com.taltenor.vanilla.radioapp.utils.setSwipeLayoutHeight
import com.taltenor.vanilla.radioapp.utils.trackPageView
import com.taltenor.vanilla.radioapp.utils.trackSelectNewsContentEvent
import com.taltenor.vanilla.radioapp.utils.updateSocialIcons
import com.taltenor.vanilla.radioapp.viewmodel.MusicPlayerViewModel
import com.taltenor.vanilla.radioapp.viewmodel.NowPlayingViewModel
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.NewsFeedItem
import com.taltenor.vanilla.radioapp.vo.Resource
import com.taltenor.vanilla.radioapp.vo.Status
import com.smarteist.autoimageslider.IndicatorAnimations
import com.smarteist.autoimageslider.SliderAnimations
import javax.inject.Inject
import timber.log.Timber

class HomeFragment: Fragment(), Injectable {
    @Inject
    lateinit var appExecutors: AppExecutors
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned only inside onActivityCreated when the view exists, so the retry callback set in
     * onCreateView must not fire before then.
     */
    private lateinit var viewModel : HomeViewModel
    var binding by autoCleared<HomeFragmentBinding>()
    private var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)
    private lateinit var musicPlayerViewModel: MusicPlayerViewModel
    private lateinit var nowPlayingViewModel: NowPlayingViewModel
    /**
     * True only between a swipe refresh and the next onResume; it is passed to viewModel.load on
     * each settings success.
     */
    internal var noLoader = false
    /**
     * Null until the first successful settings resource. The slider click handler reads its slider
     * category and falls back to empty strings while it is null.
     */
    internal var appSettingData: AppSettings? = null
    /**
     * Read each time a new AutoSliderAdapter is built, so only adapters created after settings
     * arrive see the configured value.
     */
    internal var hideSliderTitle = false
    private var openedUsingNotification = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A true "ads" argument sets openedUsingNotification. A missing key reads as false, so the
        // flag stays false when there are no arguments.
        arguments?.let {
            if(it.getBoolean("ads"))
                openedUsingNotification = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it. The component lets binding adapters use this fragment.
        val dataBinding = DataBindingUtil.inflate<HomeFragmentBinding>(
            inflater,
            R.layout.home_fragment,
            container,
            false,
            dataBindingComponent
        )
        dataBinding.setRetryCallback(object  : RetryCallback{
            override fun retry() {
                viewModel.retry()
            }
        })
        binding = dataBinding
        return dataBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        context?.let{mContext->
            val mainActivity = (activity as MainActivity)
            mainActivity.setActionBarLogo()
            mainActivity.supportActionBar?.setDisplayHomeAsUpEnabled(false)

            musicPlayerViewModel = ViewModelProviders.of(this,
                    InjectorUtils.provideMusicPlayerViewModel(mContext)
                ).get(MusicPlayerViewModel::class.java)

            nowPlayingViewModel = ViewModelProviders.of(this,
                InjectorUtils.provideNowPlayingViewModel(mContext)
            ).get(NowPlayingViewModel::class.java)

            view?.let {
                viewModel = ViewModelProviders.of(this, viewModelFactory).get(
                    HomeViewModel::class.java)

                // The headline is hidden first, so a non-success status, null data or an empty
                // list leaves it hidden. On success only the first item is used because the loop
                // breaks after it: with three items, only the first title is shown.
                viewModel.breakingNewsItems.observe(viewLifecycleOwner, Observer<Resource<List<NewsFeedItem>>>{ resource->
                    binding.breakingNews.visibility = View.GONE
                    if(resource?.status == Status.SUCCESS) {
                        val those = resource.data
                        those?.let {
                            for(currentValue in those) {
                                binding.breakingNews.text = "${getString(R.string.breaking_news_title)} ${currentValue.title}"
                                binding.breakingNews.visibility = View.VISIBLE
                                // The listener captures that item and does nothing unless both
                                // link_url and title are non-null; the title check makes the later
                                // !! hold.
                                binding.breakingNews.setOnClickListener { view: View? ->
                                    val activity = activity
                                    if(currentValue.link_url != null && currentValue.title != null) {
                                        activity?.trackPageView(Screen.NEWS_DETAIL)
                                        mContext.trackSelectNewsContentEvent(
                                            currentValue.id, currentValue.link_url, currentValue.title!!,
                                            NewsCategories.BREAKING.categoryId, NewsCategories.BREAKING.categoryName)
                                        (activity as MainActivity).redirectUsingCustomTab(currentValue.link_url)
                                    }

                                }
                                break
                            }
                        }
                    }
                })

                // Same flow as the breaking headline: it is hidden by default, only the first item
                // is shown, and analytics use the ALERT category.
                viewModel.alertNewsItems.observe(viewLifecycleOwner, Observer<Resource<List<NewsFeedItem>>>{resource->
                    binding.alertNews.visibility = View.GONE
                    if(resource?.status == Status.SUCCESS) {
                        val those = resource.data
                        those?.let {
                            for(currentValue in those) {
                                binding.alertNews.text = "${getString(R.string.alert_news_title)} ${currentValue.title}"
                                binding.alertNews.visibility = View.VISIBLE
                                binding.alertNews.setOnClickListener { view: View? ->
                                    val activity = activity
                                    if(currentValue.link_url != null && currentValue.title != null) {
                                        activity?.trackPageView(Screen.NEWS_DETAIL)
                                        mContext.trackSelectNewsContentEvent(
                                                currentValue.id, currentValue.link_url, currentValue.title!!,
                                                NewsCategories.ALERT.categoryId, NewsCategories.ALERT.categoryName)
                                        (activity as MainActivity).redirectUsingCustomTab(currentValue.link_url)
                                    }

                                }
                                break
                            }
                        }
                    }
                })

                // The slider is resized on every emission. The loader flag is true for any status
                // other than SUCCESS, such as LOADING or ERROR, and false on SUCCESS.
                viewModel.primaryNewsItems.observe(viewLifecycleOwner, Observer<Resource<List<NewsFeedItem>>>{resource->
                    viewPagerHeight()
                    binding.primaryNewsResource = resource
                    binding.showLoader = false
                    if(resource?.status != Status.SUCCESS) {
                        binding.showLoader = true
                    }

                    resource?.let { primaryNewsResource->
                       val those = primaryNewsResource.data
                        those?.let {
                            // A new adapter is built for every emission that carries data,
                            // including a non-success one, and replaces the previous adapter.
                            val adapter = AutoSliderAdapter(mContext, it, hideSliderTitle) { newsFeedItem ->
                                newsFeedItem.link_url?.let { url ->
                                    val final = "$url#post-${newsFeedItem.id}"
                                    val activity = activity
                                    activity?.trackPageView(Screen.NEWS_DETAIL)
                                    // The slider shows the posts of the settings' slider category.
                                    val sliderCategory = appSettingData?.slider?.sliderCategory
                                    mContext.trackSelectNewsContentEvent(
                                            newsFeedItem.id, newsFeedItem.link_url, newsFeedItem.title.orEmpty(),
                                            sliderCategory?.id.orEmpty(), sliderCategory?.name.orEmpty())
                                    (activity as MainActivity).redirectUsingCustomTab(final)
                                }

                            }

                            binding.imageSlider.setSliderAdapter(adapter)
                            binding.imageSlider.setIndicatorAnimation(IndicatorAnimations.SLIDE)
                            binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
                            binding.imageSlider.scrollTimeInSec = 4

                            // Auto-cycling starts only with two or more slides, so a single slide
                            // stays still.
                            if(it.size > 1)
                                binding.imageSlider.startAutoCycle()
                            // Applies the pending primaryNewsResource and showLoader changes right
                            // away instead of on the next frame.
                            binding.executePendingBindings()
                        }
                    }
                })

                viewModel.appSettings.observe(viewLifecycleOwner, Observer<Resource<AppSettings>> { resource ->
                    if (resource?.status == Status.SUCCESS) {
                        resource.data?.let { appSettings ->
                            appSettingData = appSettings
                            Timber.d("appSettingData ")
                            Timber.d(appSettingData.toString())
                            // news slider area
                            appSettings.slider?.let { newsSlider->
                                hideSliderTitle = newsSlider.hideTitle
                            }
                            // Runs on every successful settings emission, including each refresh,
                            // with the current noLoader value.
                            viewModel.load(appSettings, noLoader)

                            // Only streams whose dividerStatus is 0 are kept. If settings have no
                            // streams, or none pass the filter, MainActivity's list and the
                            // now-playing data are left unchanged.
                            var streamList : List<AppSettings.Streams>? = null
                            appSettingData?.streams?.let { streams ->
                                streamList = streams.filterTo(ArrayList(), {it.dividerStatus==0})
                            }
                            if(!streamList.isNullOrEmpty()) {
                                streamList?.let {
                                    // Update mainActivity stream list
                                    (activity as MainActivity).streams = it
                                    // After setNowPlaying, the player UI is updated only if
                                    // mediaMetadata already holds a value at that moment.
                                    nowPlayingViewModel.setNowPlaying(it)
                                    val nowPlayingMetadata = nowPlayingViewModel.mediaMetadata.value
                                    nowPlayingMetadata?.let { metadata->
                                        (activity as MainActivity).updatePlayerUI(metadata)
                                    }
                                }
                            }

                            // breaking news area
                            if(appSettings.breakingNewsCategory?.id !=null){
                                // This makes the view visible whenever a category id exists, even
                                // with no text yet. The breakingNewsItems observer hides or fills
                                // it again, so the order in which the two observers fire decides
                                // what is finally shown.
                                binding.breakingNews.visibility = View.VISIBLE
                            } else{
                                binding.breakingNews.visibility = View.GONE
                            }


                            // alert news area
                            if(appSettings.alertCategory?.id !=null){
                                // The same ordering applies here and in the alertNewsItems
                                // observer.
                                binding.alertNews.visibility = View.VISIBLE
                            } else{
                                binding.alertNews.visibility = View.GONE
                            }

                            // ads area
                            appSettings.adBanner?.let {
                                Banners.loadAds(mContext, it, binding.bannerLayout)
                            }

                            // promotional area
                            appSettings.promotionalGraphic?.let {
                                // The banner is shown only when both URLs are non-null and
                                // non-empty; otherwise its visibility is left as the layout set
                                // it.
                                if(it.imageUrl != null && it.imageUrl != "" &&
                                        it.linkUrl != null && it.linkUrl != "") {
                                    Glide.with(this).load(it.imageUrl)
                                            .into(binding.vipBanner)
                                    binding.vipBanner.visibility = View.VISIBLE
                                    val link = it.linkUrl
                                    binding.vipBanner.setOnClickListener { view ->
                                        if(URLUtil.isValidUrl(link)) {
                                            val intent = Intent(Intent.ACTION_VIEW,
                                                    Uri.parse(link))
                                            startActivity(intent)
                                        }
                                    }
                                }
                            }
                        }
                        // This runs on every SUCCESS, even when data is null, in which case it
                        // receives null streams.
                        activity?.let {
                            it.updateSocialIcons(binding, resource?.data?.streams)
                        }
                    }else if(resource?.status  == Status.ERROR){
                        // On settings failure the settings resource goes into primaryNewsResource,
                        // the same binding variable the primary news observer fills, together with
                        // the loader flag.
                        binding.showLoader = true
                        binding.primaryNewsResource = resource
                    }
                    // The refresh spinner is cleared on every emission, including LOADING, not
                    // only after success or error.
                    binding.swipeContainer.isRefreshing = false
                })
                // This is the initial load with false. The swipe listener passes true.
                viewModel.loadAppSetting(false)
            }

            activity?.let {
                setSwipeLayoutHeight(it, binding.swipeContainer)
            }

            binding.swipeContainer.setOnRefreshListener {
                // Clears the slider resource and loader before reloading. noLoader stays true
                // until onResume, so every settings success in between passes true to
                // viewModel.load.
                binding.primaryNewsResource = null
                binding.showLoader = false
                noLoader = true
                viewModel.loadAppSetting(true)
                // Also asks the music player view model to browse again, so a refresh reloads the
                // settings and the player's browse state together.
                musicPlayerViewModel.browseToItem(mContext)
            }
        }
    }

    private fun viewPagerHeight(){
        context?.let {
            val displayMetrics = it.resources.displayMetrics
            // Integer division runs before the multiply. A width of 1080 gives 1080 / 16 = 67,
            // then 67 * 9 = 603, slightly under the exact 607.5.
            val parentLayoutHeight = (displayMetrics.widthPixels / 16) * 9
            // size the image slider to 16:9 of the screen width
            val param = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            param.width = displayMetrics.widthPixels
            param.height = parentLayoutHeight
            binding.imageSlider.layoutParams = param
        }
    }

    override fun onResume() {
        super.onResume()
        // Ends the no-loader period that a swipe refresh started, so later loads pass false again.
        noLoader = false
        activity?.trackPageView(Screen.HOME)
    }

    fun navController() = findNavController()
}
