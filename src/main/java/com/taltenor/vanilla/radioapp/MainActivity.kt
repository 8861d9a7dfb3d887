/*
 * Hosts the app's navigation fragments, toolbar and mini player, and links three view models:
 * MainActivityViewModel supplies app settings and the now-playing feed, NowPlayingViewModel
 * supplies the playback session state, and MusicPlayerViewModel starts and stops playback. When
 * settings arrive, the stream list is filtered and stored in a field. That list decides whether
 * the player and station chooser are shown, seeds the session and requests the feed for the top
 * recently played station. While playback runs, a Handler loop re-requests that feed every 30
 * seconds. Feed results redraw the mini player, and the session metadata is used whenever no feed
 * item applies. The activity also runs the sleep timer, formats the alarm time, routes a pending
 * notification on resume and opens links in custom tabs.
 */
package com.taltenor.vanilla.radioapp

import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.browser.customtabs.CustomTabsIntent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI

import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomnavigation.LabelVisibilityMode
import com.taltenor.vanilla.radioapp.ui.stations.DialogStationsFragment
import com.taltenor.vanilla.radioapp.utils.InjectorUtils
import com.taltenor.vanilla.radioapp.utils.convertSPToPixel
import com.taltenor.vanilla.radioapp.utils.MultiStreamDialogUtil
import com.taltenor.vanilla.radioapp.utils.OneTimeRunUtil
import com.taltenor.vanilla.radioapp.utils.PermissionsManager
import com.taltenor.vanilla.radioapp.utils.RecentlyPlayedStationsHelper
import com.taltenor.vanilla.radioapp.utils.updateSocialIcons
import com.taltenor.vanilla.radioapp.viewmodel.AlarmRingViewModel
import com.taltenor.vanilla.radioapp.viewmodel.MainActivityViewModel
import com.taltenor.vanilla.radioapp.viewmodel.MusicPlayerViewModel
import com.taltenor.vanilla.radioapp.viewmodel.NowPlayingViewModel
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.AutoPlayData
import com.taltenor.vanilla.radioapp.vo.NowPlayingFeed
import com.taltenor.vanilla.radioapp.vo.Status
import com.onesignal.OneSignal

import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class MainActivity : AppCompatActivity(), HasSupportFragmentInjector {

    /**
     * Appended to a station or track title for the mini player's second line, so "Jazz" becomes
     * "Jazz - Live".
     */
    @Suppress("PrivatePropertyName")
    private val subTitleRadioText = " - Live"

    @Inject
    lateinit var viewModelFactory : ViewModelProvider.Factory

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Set only by the settings observer and holds only entries whose dividerStatus is 0; it stays
     * null until settings load, and every play or feed lookup below does nothing while it is null.
     */
    var streams:List<AppSettings.Streams>? = null
    private lateinit var blogId: String

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity; it
     * only ever runs updateNowPlayingTimedTask.
     */
    var updateNowPlayingHandler: Handler = Handler()
    /**
     * First item of the latest successful feed; cleared on every non-null feed emission and
     * whenever a new station is picked, so a previous station's track is not shown.
     */
    private var nowPlayingFeed: NowPlayingFeed? = null
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private lateinit var musicPlayerViewModel : MusicPlayerViewModel
    private lateinit var nowPlayingViewModel :  NowPlayingViewModel
    /**
     * At most one sleep timer is kept; starting a new one cancels this one first.
     */
    private var sleepCountDown: CountDownTimer? = null
    var toolBarLogo : ImageView? = null
    var toolBarTitle : TextView? = null
    /**
     * Only one listener is held, so each call to the setter replaces the previous one; it is
     * called on every sleep timer tick while the sleep views exist.
     */
    private var fragmentRefreshListener: FragmentRefreshListener? = null

    fun getFragmentRefreshListener(): FragmentRefreshListener? {
        return fragmentRefreshListener
    }

    fun setFragmentRefreshListener(fragmentRefreshListener: FragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener
    }

    interface FragmentRefreshListener {
        fun onSleepAudioChange()
    }
    private var toolbar : Toolbar? = null
    var playerLayout : CoordinatorLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        toolbar = findViewById(R.id.toolbar)
        toolBarTitle = findViewById(R.id.toolbarTitle)
        toolBarLogo = findViewById(R.id.toolbarLogo)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        playerLayout = findViewById(R.id.playerLayout)

        // The cast throws if the nav_host_fragment container does not hold a NavHostFragment.
        val navController= (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val navView: BottomNavigationView? = findViewById(R.id.navigation)
        navView?.let {
            NavigationUI.setupWithNavController(it, navController)
        }
        // Unlike the nullable lookup above, this one assumes the navigation view exists and fails
        // on the next line if it does not.
        val navBarView : BottomNavigationView = findViewById(R.id.navigation)
        navBarView.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        navBarView.setBackgroundColor(ContextCompat.getColor(applicationContext,R.color.bottomNavBarColor))
        // The view models must be assigned before the observers and click listeners below, which
        // all read them.
        mainActivityViewModel = ViewModelProviders.of(this,viewModelFactory).get(
            MainActivityViewModel::class.java)
        musicPlayerViewModel = ViewModelProviders.of(this, InjectorUtils.provideMusicPlayerViewModel(this))
                .get(MusicPlayerViewModel::class.java)
        nowPlayingViewModel = ViewModelProviders.of(this, InjectorUtils.provideNowPlayingViewModel(applicationContext)).get(NowPlayingViewModel::class.java)

        /* Observer for trackitems */
       mainActivityViewModel.nowPlayingItems.observe(this, Observer {
           // Null emissions are ignored, but LOADING and ERROR still clear the stored item. Only
           // SUCCESS with a non-empty list stores item 0 and redraws, so a SUCCESS with an empty
           // list leaves the item null and the views as they were.
           if(it!=null){
               nowPlayingFeed =  null
               when(it.status){
                   Status.SUCCESS -> {
                       it.data?.let { data->
                           if(data.isNotEmpty()) {
                               nowPlayingFeed = data[0]
                               updateUIForTrackWithNowPlaying()
                           }
                       }
                   }
                   Status.ERROR -> {
                   }
                   Status.LOADING -> {
                       // DO NOTHING
                   }
               }
           }
       })
        // Captured by the play button listener and updated by the settings observer; it stays
        // false until settings load successfully.
        var multiStreams = false
        mainActivityViewModel.settings.observe(this, Observer{
            Timber.d("LOGGING SETTINGS Main")
            // Only a SUCCESS carrying data is acted on; loading and error emissions leave the
            // current streams and layout unchanged.
            if(it != null && it.status == Status.SUCCESS && it.data !== null) {
                it.data.let { settings ->
                    blogId = settings.info.blogId
                    if(settings.streams != null) {
                        // Example: three streams where one has dividerStatus 1 leave two playable
                        // streams, which is enough to show the station chooser button.
                        streams = settings.streams.filter { stream -> stream.dividerStatus == 0}
                        if (streams!!.size < 2) {
                            multiStreams = false
                            findViewById<LinearLayout>(R.id.multiStreamBtn).visibility = View.GONE
                        } else {
                            multiStreams = true
                            findViewById<LinearLayout>(R.id.multiStreamBtn).visibility = View.VISIBLE
                        }
                        // A non-empty list shows the mini player; an empty or missing list hides
                        // it and removes the alarm tab through isPlayer(false).
                        if (streams!!.isNotEmpty()) {
                            isPlayer(true)
                            // The session is seeded only when it has no metadata or an empty id,
                            // so a station that is already loaded is not overwritten when settings
                            // emit again.
                            streams!!.first().id?.let { _ ->
                                if( nowPlayingViewModel.mediaMetadata.value==null || nowPlayingViewModel.mediaMetadata.value?.id == "" )
                                    nowPlayingViewModel.setNowPlaying(streams!!)
                                updateSocialIcons(streams)
                            }
                            // Asks for the feed of the top recently played station straight away,
                            // so track details can appear before playback starts.
                            RecentlyPlayedStationsHelper.instance.getTopRecentlyPlayedStation(streams!!)?.let {topStationInfoSlug->
                                topStationInfoSlug.nowPlayingInfoSlug?.let { topStationNowPlayingInfoSlug ->
                                    mainActivityViewModel.setNowPlayingRequest(topStationNowPlayingInfoSlug,1,true)
                                }
                            }
                        }else{
                            isPlayer(false)
                        }
                    } else{
                        multiStreams = false
                        findViewById<LinearLayout>(R.id.multiStreamBtn).visibility = View.GONE
                        isPlayer(false)
                    }
                    // The header logo is reloaded on every successful settings emission.
                    toolBarLogo?.let {logoRes ->
                        Glide.with(applicationContext).load(settings.info.headerLogo).into(logoRes)
                    }
                }
            }
        })
        // Metadata with an empty id is treated as no station and never drawn.
        nowPlayingViewModel.mediaMetadata.observe(this, Observer<NowPlayingViewModel.NowPlayingMetadata> {
            if(it.id != "")
                updatePlayerUI( it)
        })
        // The emitted value is a drawable resource id for the play button's current state.
        nowPlayingViewModel.mediaButtonRes.observe(this, Observer<Int> {
            updatePlayerImages(it)
        })
        nowPlayingViewModel.isPlaying.observe(this, Observer<Boolean> {
            if(it){
                // Playback starting kicks off the now-playing refresh loop right away rather than
                // waiting 30 s, replacing any loop already running, since "playing" is reported
                // again on every state change. Playback stopping removes it and redraws the mini
                // player from the session metadata instead.
                updateNowPlayingHandler.removeCallbacks(updateNowPlayingTimedTask)
                updateNowPlayingHandler.post(updateNowPlayingTimedTask)
            }else{
                updateNowPlayingHandler.removeCallbacks(updateNowPlayingTimedTask)
                when(val metadata = nowPlayingViewModel.mediaMetadata.value){
                    null -> {
                        // Do Nothing
                    }
                    else->{
                        if(metadata.id != "")
                            updatePlayerUI( metadata)
                    }
                }
            }
        })
        mainActivityViewModel.setLoad("true")
        // The button toggles playback. Only a true isPlaying stops the player; null or false plays
        // the top recently played station and then opens the station chooser when there are
        // several streams and the user's multi-stream dialog setting is on.
        findViewById<ImageButton>(R.id.miniPlayerPlayBtn).setOnClickListener{
            val isPlaying = nowPlayingViewModel.isPlaying.value
            if(isPlaying == true)
                musicPlayerViewModel.stopPlayer()
            else{
                callPlayerPlay()
                // open a fragment as a dialog
                val multiStreamDialogUtil = MultiStreamDialogUtil(applicationContext)
                if(multiStreams &&  multiStreamDialogUtil.getMultiStreamDialogSetting()){
                    loadStationDialogFragment()
                }
            }
        }
        OneSignal.promptLocation()
        // Auto-play is deferred until the music service reports it is connected.
        autoPlayRadio()
        findViewById<LinearLayout>(R.id.multiStreamBtn).setOnClickListener {
            loadStationDialogFragment()
        }
    }
    /**
     * Besides showing or hiding the player, this resizes the fragment container. Passing false
     * also removes the alarm tab, and a later call with true does not add it back.
     */
    private fun isPlayer(isPlayer:Boolean=true){
        val lp = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        var size=100
        if(isPlayer){
            playerLayout?.visibility = View.VISIBLE
        }else{
            val navView: BottomNavigationView = findViewById(R.id.navigation)
            navView.menu.removeItem(R.id.alarmFragment)
            playerLayout?.visibility = View.GONE
            size=55
        }
        // The top margin is always 55 sp. The bottom margin is 100 sp with the player shown and 55
        // sp without it, each converted to pixels.
        lp.setMargins(0, convertSPToPixel(55), 0, convertSPToPixel(size))
        val fragmentContainer: LinearLayout? = findViewById<LinearLayout>(R.id.fragmentLineaLayout)
        fragmentContainer?.layoutParams = lp

    }
    /**
     * Each call shows a new DialogStationsFragment tagged "Stations" with an empty argument
     * bundle.
     */
    private fun loadStationDialogFragment(){
        val args = Bundle()
        val dialog = DialogStationsFragment()
        dialog.arguments = args
        dialog.show(supportFragmentManager ,"Stations")
    }

    private fun updatePlayerImages( image:Int){
        val miniPlayerPlayBtn = findViewById<ImageButton>(R.id.miniPlayerPlayBtn)
        miniPlayerPlayBtn.setImageResource(image)
    }
    /**
     * The observer removes itself after the first connected emission. It plays only if auto-play
     * is enabled and has not run yet, and the flag is set either way. onDestroy clears the flag
     * again. If streams is still null at connection time, callPlayerPlay does nothing but the flag
     * is still set.
     */
    private fun autoPlayRadio(){
        val oneTimeRunUtil = OneTimeRunUtil.instance
        musicPlayerViewModel.isMusicServiceConnected.observe(this,Observer<Boolean>{connected->
            if(connected){
                val autoPlayData = AutoPlayData(applicationContext)
                if(autoPlayData.getAutoPlay() && !oneTimeRunUtil.runnedAutoPlay)callPlayerPlay()
                oneTimeRunUtil.runnedAutoPlay = true
                musicPlayerViewModel.isMusicServiceConnected.removeObservers(this)
            }
        })
    }
    /**
     * While playing and with a feed item stored, the mini player shows "artist - name", the top
     * station's name plus " - Live", and the track image. In every other case it is redrawn from
     * the session metadata.
     */
    private fun updateUIForTrackWithNowPlaying(){
        val nowPlayingItem: NowPlayingFeed? = nowPlayingFeed
        if(nowPlayingViewModel.isPlaying.value == true && nowPlayingItem != null){
            val title = nowPlayingItem.artist +" - "+ nowPlayingItem.name
            findViewById<TextView>(R.id.miniPlayerTrackTitle).text = title
            streams?.let {streamsArr ->
                RecentlyPlayedStationsHelper.instance.getTopRecentlyPlayedStation(streamsArr)?.let { topStation ->
                    val imageUrl = topStation.imageUrl
                    findViewById<TextView>(R.id.miniPlayerTrackInfo).text = topStation.name+""+subTitleRadioText
                    // If the feed image fails to load, the station image is loaded into the album
                    // art instead.
                    Glide.with(applicationContext).load(nowPlayingItem.image_url).error(Glide.with(applicationContext).load(imageUrl)).into(findViewById<ImageView>(R.id.miniPlayerAlbumArt))
                }
            }
        }else{
            when(val metadata = nowPlayingViewModel.mediaMetadata.value){
                null -> {
                    // Do Nothing
                }
                else->{
                    if(metadata.id != "")
                        updatePlayerUI( metadata)
                }
            }
        }
    }
    /**
     * Example: a title "Rock FM" with any subtitle other than the loading string gives "Rock FM"
     * over "Rock FM - Live". A null or empty title falls back to the app name.
     */
    fun updatePlayerUI(metadata:NowPlayingViewModel.NowPlayingMetadata){
        updateSocialIcons(streams)
        var title = getString(R.string.app_name)
        if(metadata.title != null && metadata.title != ""){
            title = metadata.title
        }

        var subTitle = title+subTitleRadioText
        // Only the exact loading string replaces the derived subtitle; any other session subtitle
        // is ignored.
        if(metadata.subtitle != null && metadata.subtitle == getString(R.string.loading))subTitle = metadata.subtitle

        findViewById<TextView>(R.id.miniPlayerTrackTitle).text = title
        findViewById<TextView>(R.id.miniPlayerTrackInfo).text = subTitle
        // The old art is cleared first so it does not stay visible while the new image loads.
        findViewById<ImageView>(R.id.miniPlayerAlbumArt).setImageResource(0)
        if(metadata.albumArtUri == Uri.EMPTY){
            findViewById<ImageView>(R.id.miniPlayerAlbumArt).setImageResource(R.mipmap.placeholder)
        }else{
            Timber.d("metadata.albumArtUri "+metadata.albumArtUri)
            Glide.with(applicationContext).load(metadata.albumArtUri).into(findViewById<ImageView>(R.id.miniPlayerAlbumArt))
        }
    }
    /**
     * Requests the feed only when the top station has a non-empty slug. It then reschedules itself
     * 30000 ms later in every case, so the loop runs until removeCallbacks is called when playback
     * stops or in onDestroy.
     */
    private val updateNowPlayingTimedTask = object : Runnable {
        override fun run() {
            streams?.let {streamsArr ->
                RecentlyPlayedStationsHelper.instance.getTopRecentlyPlayedStation(streamsArr)?.let {
                    if(it.nowPlayingInfoSlug != null && it.nowPlayingInfoSlug != ""){
                        mainActivityViewModel.setNowPlayingRequest(it.nowPlayingInfoSlug,1,true)
                    }
                }
            }
            updateNowPlayingHandler.postDelayed(this, 30000)
        }
    }
    /**
     * Plays the top recently played station's id; nothing happens when streams is null or the
     * helper returns no id.
     */
    private fun callPlayerPlay(){
        streams?.let {streamsArr ->
            RecentlyPlayedStationsHelper.instance.getTopRecentlyPlayedStationId(streamsArr)?.let {
                musicPlayerViewModel.playMediaId(it)
            }
        }
    }
    /**
     * Returns early when the session already holds this id, so choosing the current station again
     * does not restart it. Otherwise it plays the station, clears the old feed item, and either
     * requests that station's feed or redraws from the session metadata when it has no slug.
     */
    fun callPlayerPlayById(mediaId:String){

        val prevMetaData = nowPlayingViewModel.mediaMetadata.value
        if(prevMetaData != null && prevMetaData.id == mediaId){
            return
        }

        Timber.d("Play mediaId "+mediaId)
        musicPlayerViewModel.playMediaId(mediaId)
        streams?.let {streamsArr->
            nowPlayingFeed = null
            val nowPlayingSlug = RecentlyPlayedStationsHelper.instance.getNowPlayingInfoSlug(streamsArr,mediaId)
            Timber.d("Now Playing Slug "+ nowPlayingSlug)
            if(nowPlayingSlug != null && nowPlayingSlug != ""){
                mainActivityViewModel.setNowPlayingRequest(nowPlayingSlug,1,true)
            }else{
                updateUIForTrackWithNowPlaying()
            }
        }
    }
    fun callPlayerStop(){
        musicPlayerViewModel.stopPlayer()
    }

    /**
     * Example: 15 minutes gives 15 * 60000 = 900000 ms. The product is computed as an Int before
     * widening, so it stays correct only while minutes is at most 35791.
     */
    fun sleeperModeOnForPlayer(minutes: Int){
        val milliInMinutes = 60 * 1000
        val sleepMillis : Long = (minutes *milliInMinutes).toLong()

        sleepCountDown?.cancel()
        sleepCountDown = object : CountDownTimer(sleepMillis, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // The sleep views exist only while the screen that holds them is shown; otherwise
                // ticks skip the UI, but the countdown keeps running.
                if(findViewById<View>(R.id.setSleepTime) != null){
                    // The listener is detached before the switch is checked, so this programmatic
                    // change does not trigger it; the switch is left without a listener
                    // afterwards.
                    findViewById<Switch>(R.id.setSleepTime).setOnCheckedChangeListener(null)
                    findViewById<Switch>(R.id.setSleepTime).isChecked = true
                    // Seconds within the current minute: 125000 ms gives 125 - 120 = 5, padded to
                    // "05", so the view shows "2:05".
                    val intSeconds = (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))
                    var seconds = intSeconds.toString()
                    if(seconds.length == 1){
                        seconds="0"+seconds
                    }
                    findViewById<TextView>(R.id.sleeperCountDown).text = String.format(
                        "%d:%s",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        seconds
                    )
                    findViewById<TextView>(R.id.sleeperCountDown).visibility = View.VISIBLE
                    // REFRESH fragment
                    fragmentRefreshListener?.onSleepAudioChange()
                }

            }

            // Playback stops whether or not the sleep views exist; the switch and countdown are
            // reset only when they do.
            override fun onFinish() {
                Timber.d(" I AM Finished ")
                callPlayerStop()
                // Turn off the button
                if(findViewById<View>(R.id.setSleepTime) != null) {
                    findViewById<Switch>(R.id.setSleepTime).isChecked = false
                    findViewById<TextView>(R.id.sleeperCountDown).visibility = View.GONE
                }
            }
        }.start()
    }
    /**
     * Hides the countdown and cancels the timer, but leaves the sleep switch's checked state
     * unchanged.
     */
    fun cancelSleeperModeOnForPlayer(){
        if(findViewById<View>(R.id.sleeperCountDown) != null)
            findViewById<View>(R.id.sleeperCountDown).visibility = View.GONE
        sleepCountDown?.cancel()
    }
    override fun onStop() {
        super.onStop()
    }
    /**
     * Dagger uses this injector to inject the fragments hosted by this activity.
     */
    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = dispatchingAndroidInjector

    fun setActionBarTitle(title:String){
        toolBarTitle?.visibility = View.VISIBLE
        toolBarLogo?.visibility = View.GONE
        // Throws if the layout has no toolbarTitle view, although the two lines above tolerate its
        // absence.
        toolBarTitle!!.text = title
    }

    fun setActionBarLogo(){
        toolBarTitle?.visibility = View.GONE
        toolBarLogo?.visibility = View.VISIBLE
    }
    override fun onSupportNavigateUp(): Boolean {
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        return navController.navigateUp()
    }

    /**
     * Example: hours 0 shows "12 AM", 12 shows "12 PM", and 13 with minute 5 shows "1:05 PM". The
     * 24-hour values are saved unchanged. The alarm views must be present in the current layout,
     * or the text assignments below fail.
     */
    fun setTime(hours: Int, minute: Int) {
        val amPm: String = if (hours > 11) {
            "PM"
        } else {
            "AM"
        }
        val halfDayHour: Int = if (hours > 11) {
            hours - 12
        } else {
            hours
        }
        // 12-hour clock: hour 0 is shown as 12 for both AM and PM
        val displayHour: Int = if (halfDayHour == 0) {
            12
        } else {
            halfDayHour
        }
        val timeSet = findViewById<TextView>(R.id.setTime)
        val timeStatus = findViewById<TextView>(R.id.alarmTimeStatus)
        val setBtn = findViewById<Switch>(R.id.setAlarmCall)
        if (minute < 10) {
            timeSet.text = "" + displayHour + ":0" + minute
        } else {
            timeSet.text = "" + displayHour + ":" + minute
        }
        timeStatus.text = amPm
        // After saving the new time, the alarm switch is unchecked and cancelAlarm is called, so
        // the alarm stays off until it is switched on again.
        val alarmRingViewModel = AlarmRingViewModel(applicationContext)
        alarmRingViewModel.saveAlarmTime(hours,minute)
        setBtn.isChecked = false
        alarmRingViewModel.cancelAlarm()
    }

    /**
     * A notification stored by the application is handled on each resume, including the first one
     * after onCreate.
     */
    override fun onResume() {
        super.onResume()
        handleOpenNav()
    }

    /**
     * Resets the auto-play flag so a later activity instance can auto-play again, and stops the
     * feed refresh loop so it does not keep posting after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        val oneTimeRunUtil = OneTimeRunUtil.instance
        oneTimeRunUtil.runnedAutoPlay = false
        updateNowPlayingHandler.removeCallbacks(updateNowPlayingTimedTask)
    }

    /**
     * A post notification opens the web view at "postUrl#post-id", for example post id 42 gives
     * "...#post-42". Any other type opens home with ads set to true. The stored notification is
     * then cleared, so it is handled only once.
     */
    private fun handleOpenNav(){
        var radApp = application.applicationContext as RadioAppApplication
        var notification = radApp.notification
        Timber.d("notification Response- $notification")
        if(notification == null) {
            Timber.d("no notifications bailing")
            return
        }
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        Timber.d("notification.type ${notification?.type } ")
        if(notification.type == RadioAppNotificationType.post){
            val fullPostUrlForWebView = "${notification?.postUrl}#post-${notification?.id}"
            val bundle = bundleOf("link" to fullPostUrlForWebView,"title" to notification?.title,"id" to "","isNews" to true)
            navHostFragment.findNavController().navigate(R.id.webviewFragment,bundle)
        }else{
            Timber.d("Text Notification")
            val bundle = bundleOf("ads" to true)
            navHostFragment.findNavController().navigate(R.id.navigation_home,bundle)
        }
        radApp.notification = null
    }

    /**
     * The stored callback for the request code runs only when at least one result exists and every
     * result is granted; an empty or partly denied result does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (grantResults.isEmpty()) {
            return
        }

        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return
            }
        }

        PermissionsManager.runCallback(requestCode)
    }

    /**
     * Only a non-null link that URLUtil accepts is opened. The custom tab uses a back arrow as its
     * close icon and the app's primary colors for its toolbars.
     */
    fun redirectUsingCustomTab(link: String?){
        if(link != null && URLUtil.isValidUrl(link)){
            val backArrow = BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back_white_24dp);
            val i = Uri.parse(link)
            val builder = CustomTabsIntent.Builder();
            builder.setCloseButtonIcon(backArrow)
            builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary))
            builder.setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.colorPrimaryDark))
            val customTabsIntent = builder.build();
            customTabsIntent.launchUrl(this, i);
        }
    }
}
