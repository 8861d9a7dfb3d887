/*
 * Runs the screen shown when an alarm fires or while a snooze is pending. It starts the top
 * recently played radio station, shows the alarm time, and offers Off, Snooze and Listen.
 * onActivityCreated reads SNOOZE_COUNTER and SNOOZE_CLICKED from the activity's intent and picks
 * one of two modes. A first ring waits for the music service and the app settings before playing,
 * and it sets the music volume; a snoozed screen only shows a countdown. Snooze stops playback,
 * schedules an exact broadcast for SnoozeBroadcastReceiver and relaunches AlarmRingActivity in
 * snooze mode, while Off clears the saved alarm flag and restarts from SplashActivity. The flags
 * set by the click handlers are read in onDestroy to decide what teardown still runs.
 */
package com.taltenor.vanilla.radioapp.ui.alarmRingActivity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.RadioAppApplication
import com.taltenor.vanilla.radioapp.binding.FragmentDataBindingComponent
import com.taltenor.vanilla.radioapp.databinding.FragmentAlarmringBinding
import com.taltenor.vanilla.radioapp.di.Injectable
import com.taltenor.vanilla.radioapp.receivers.SnoozeBroadcastReceiver
import com.taltenor.vanilla.radioapp.ui.splashActivity.SplashActivity
import com.taltenor.vanilla.radioapp.utils.InjectorUtils
import com.taltenor.vanilla.radioapp.utils.RecentlyPlayedStationsHelper
import com.taltenor.vanilla.radioapp.viewmodel.AlarmRingViewModel
import com.taltenor.vanilla.radioapp.viewmodel.AlarmViewModel
import com.taltenor.vanilla.radioapp.viewmodel.MusicPlayerViewModel
import com.taltenor.vanilla.radioapp.viewmodel.NowPlayingViewModel
import com.taltenor.vanilla.radioapp.viewmodel.SnoozeEnum
import com.taltenor.vanilla.radioapp.vo.Status
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber

class AlarmRingFragment : Fragment(), Injectable
{
    // Set by every button and by the ring layout. onDestroy acts on it only when neither a snooze
    // nor Listen applies, and then it stops only the player because alarmOff has already run.
    var buttonClicked = false

    // Set only by Listen. onDestroy checks it before buttonClicked, which Listen also sets.
    var listenButtonClicked = false

    // Assigned in onActivityCreated; stopAlarm and playRadio need it assigned first.
    lateinit var musicPlayerViewModel: MusicPlayerViewModel

    lateinit var alarmMainViewModel: AlarmViewModel

    private lateinit var nowPlayingViewModel: NowPlayingViewModel

    private lateinit var alarmViewModel: AlarmRingViewModel

    // Stored in onActivityCreated and read by UnsetSharedRef. While it is null, alarmOff neither
    // clears isSetAlarm nor cancels the snooze alarm.
    var sharedRef: SharedPreferences? = null

    // Id of the top recently played station among the settings' streams. It stays null when the
    // settings have no streams, and playRadio then does nothing.
    var radioMediaId: String? = null

    private val requestCode = 1      // Request code for the snooze PendingIntent

    // Number of snoozes so far, read from the SNOOZE_COUNTER extra. It rises by one per snooze and
    // is reset to 0 by alarmOff.
    private var snoozeCounter = 0

    // Positive only after Snooze is tapped on this screen; onDestroy checks it before any other
    // flag.
    private var snoozeClicked = 0

    // Epoch milliseconds of the next snooze, computed in alarmSnooze and saved through the view
    // model.
    private var nextSnoozeTime: Long = 0

    // True when this screen was opened for a pending snooze; no radio is started in that case.
    private var alarmRunningForSnooze: Boolean = false

    // Created only on the snoozed screen; cancelled in onDestroy.
    private var snoozeCountDown: CountDownTimer? = null

    // Null until onCreateView inflates it.
    var binding: FragmentAlarmringBinding?=null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Passed to the inflater so that the layout's binding adapters receive this fragment.
    var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_alarmring, container, false, dataBindingComponent)
        // inflate has just assigned binding, so the assertion holds here.
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?)
    {
        super.onActivityCreated(savedInstanceState)

        alarmMainViewModel = ViewModelProviders.of(this, viewModelFactory).get(AlarmViewModel::class.java)

        activity?.let {

            val intent = it.intent
            val extras = intent.extras

            binding?.let { binding->

                binding.alarmFullLogo.setImageResource(R.mipmap.logo)

                // The same owner and factory return the instance already fetched at the top of
                // this method.
                alarmMainViewModel = ViewModelProviders.of(this, viewModelFactory).get(AlarmViewModel::class.java)

                context?.let { context ->


                musicPlayerViewModel = ViewModelProviders.of(
                    this, InjectorUtils.provideMusicPlayerViewModel(context))
                    .get(MusicPlayerViewModel::class.java)

                nowPlayingViewModel = ViewModelProviders.of(
                    this, InjectorUtils.provideNowPlayingViewModel(context))
                    .get(NowPlayingViewModel::class.java)


//                get the media id of the most recently played station and show the header logo
                alarmMainViewModel.appSettings.observe(this, Observer {resource->
                    if ( resource != null && resource.status == Status.SUCCESS) {

                        // On a successful settings load, this picks the top station and replaces
                        // the bundled logo with the header logo from the settings.
                        resource.data?.let { appSetting ->

                            appSetting.streams?.let { streams ->
                                radioMediaId = RecentlyPlayedStationsHelper.instance.getTopRecentlyPlayedStationId(streams)
                            }

                                        Glide.with(context).load(appSetting.info.headerLogo).into(binding.alarmFullLogo )

                        }
                    }
                })


                // Built directly rather than through a ViewModelProvider, so each run of this
                // method gets a new instance.
                alarmViewModel = AlarmRingViewModel(context)

                sharedRef = context.getSharedPreferences(getString(R.string.radioAppRef), Context.MODE_PRIVATE)

                val c = Calendar.getInstance()
                Timber.d("Current time while alarm playing "+c.time.toString())

                // Shows the alarm's display time and its AM/PM marker, joined by a colon.
                binding.currentTime.text = "${alarmViewModel.getAlarmDisplayTime()}:${alarmViewModel.getAlarmAMPM()}"

                // This is the same LayoutParams object the Off button holds, so the width changes
                // below apply to the button once requestLayout runs.
                val param = binding.buttonAlarmOff.layoutParams

                // Without extras none of the ring setup runs: no playback, no volume change and no
                // Off listeners. Only Snooze and Listen get handlers.
                if (extras != null) {
                    // Bundle.getInt gives 0 for a missing key, so an intent without these extras
                    // counts as a first ring.
                    snoozeCounter = extras.getInt("SNOOZE_COUNTER")
                    Timber.d("onCreate() - snoozeCounter = $snoozeCounter")

                     val clicked = extras.getInt("SNOOZE_CLICKED")
                    Timber.d("onCreate() - SNOOZE_CLICKED = $clicked")

                    // alarmSnooze relaunches the activity with SNOOZE_CLICKED equal to the new
                    // counter, which is at least 1. This branch is therefore the waiting screen
                    // during a snooze.
                    if (clicked > 0) {

                        alarmRunningForSnooze = true

                        binding.alarmClock.setImageDrawable(context.getDrawable(R.mipmap.snooze_white_icon))

                        binding.buttonAlarmSnooze.visibility = View.GONE


//                         alarm off button is changing to match parent
                        binding.buttonListen.visibility = View.GONE
                        // The Off button fills the row left by the hidden buttons.
                        param.width = LinearLayout.LayoutParams.MATCH_PARENT
                        binding.buttonAlarmOff.requestLayout()

                        val snooze = alarmViewModel.getSnooze()

                        binding.countDownSnooze.visibility = View.VISIBLE

                        // Counts down the whole snooze interval, ticking once a second. getSnooze
                        // is in minutes, so a value of 5 gives 300000 ms.
                        snoozeCountDown = object : CountDownTimer((snooze * 60000).toLong(), 1000) {

                            // Callback function, fired on regular interval

                            override fun onTick(millisUntilFinished: Long) {
                                // With 125000 ms left, min is 125000 / 60000 = 2 and sec is 125 %
                                // 60 = 5, so the text reads "2:05". The ":0" branch pads seconds
                                // below 10.
                                val min = (millisUntilFinished / 60000 % 60).toInt()
                                val sec = ((millisUntilFinished / 1000) % 60).toInt()
                                if (sec < 10) {
                                    binding.countDownSnooze.text = min.toString() + ":0" + sec.toString()
                                } else {
                                    binding.countDownSnooze.text = min.toString() + ":" + sec.toString()
                                }
                            }

                            // Callback function, fired
                            // when the time is up
                            override fun onFinish() {
                                // onTick is not guaranteed to fire at exactly zero, so the final
                                // text is set here.
                                binding.countDownSnooze.text = "0:00"
                            }
                        }.start()

                    } else {
                        alarmRunningForSnooze = false

                        binding.alarmClock.setImageDrawable(context.getDrawable(R.mipmap.alarm_white_icon))

//                              here showing and hiding of buttons
                        binding.buttonListen.visibility = View.VISIBLE
                        binding.countDownSnooze.visibility = View.GONE

                        Timber.d("saveAlarmData.getSnooze() ${alarmViewModel.getSnooze()}")
//                      snooze is 0
                        if (alarmViewModel.getSnooze() == SnoozeEnum.Snooze0.value) {
                            binding.buttonAlarmSnooze.visibility = View.GONE
                            param.width = LinearLayout.LayoutParams.MATCH_PARENT
                            binding.buttonAlarmOff.requestLayout()
                        }
                        else {
                            binding.buttonAlarmSnooze.visibility = View.VISIBLE
                            binding.buttonAlarmOff.layoutParams.width = 0
                        }
                    }


                    // Only a first ring plays radio. The snoozed screen stays silent because
                    // alarmSnooze already stopped the player.
                    if(!alarmRunningForSnooze) {
                        // Playback starts only after the music service reports connected and the
                        // settings have loaded, whichever happens last.
                        musicPlayerViewModel.isMusicServiceConnected.observe(this, androidx.lifecycle.Observer { isConnected ->
                            if (isConnected) {
                                // Observing a LiveData that already holds a value delivers it at
                                // once, so this also fires when the settings loaded before the
                                // service connected.
                                alarmMainViewModel.appSettings.observe(this, Observer { resource ->
                                    if (resource != null && resource.status == Status.SUCCESS) {

                                        resource.data?.let { appSetting ->

                                            appSetting.streams?.let { streams ->
                                                radioMediaId = RecentlyPlayedStationsHelper.instance.getTopRecentlyPlayedStationId(streams)
                                            }

                                            playRadio()
                                            // Removing the observers after the first play keeps
                                            // later settings updates from restarting playback.
                                            // removeObservers(this) drops every observer this
                                            // fragment holds on appSettings, including the logo
                                            // observer above.
                                            alarmMainViewModel.appSettings.removeObservers(this)
                                        }
                                    }
                                })

                                // Dropped after the first connection so that a later reconnect
                                // does not register a second settings observer and play again.
                                musicPlayerViewModel.isMusicServiceConnected.removeObservers(this)
                            }
                        })
                    }

                        // Tapping anywhere on the ring layout acts the same as Off.
                        binding.alarmRingLayout.setOnClickListener {
                            buttonClicked = true
                            stopAlarm()
                        alarmOff()
                    }
                    binding.buttonAlarmOff.setOnClickListener {
                        buttonClicked = true
                        stopAlarm()
                        alarmOff()
                    }
                }
                // Registered even when the intent had no extras.
                binding.buttonAlarmSnooze.setOnClickListener {
                    buttonClicked  = true
                       alarmSnooze(context)
                }
                // Listen turns the alarm off but never stops the player, so the station keeps
                // playing after the screen closes.
                binding.buttonListen.setOnClickListener {
                    Timber.d("Clicked listen Button")
                    buttonClicked = true
                    listenButtonClicked = true
                    alarmOff()
                }

                if (extras != null) {

                        // hide snooze while a snoozed alarm is running, otherwise set the alarm volume
                    if (extras.getInt("SNOOZE_CLICKED") > 0) {
                        binding.buttonAlarmSnooze.visibility = View.GONE
                    } else {
                       // Runs off the main thread and only on a first ring, so a snoozed screen
                       // keeps whatever volume is current.
                       SoundAlarm().execute()
                    }

                }

                }

            }
        }
    }

     // Turns the alarm off. It clears the isSetAlarm preference and cancels the snooze alarm in
     // the background, resets the counter, then restarts from the splash screen. It does not stop
     // playback, so callers that need silence also call stopAlarm.
     internal fun alarmOff()
    {
        val unsetSharedRef = UnsetSharedRef()
        unsetSharedRef.execute()
        snoozeCounter = 0
        resetAlarmService()
    }

    // Each exit path sets a flag before this fragment is destroyed, and the flags decide what
    // teardown still does. After a snooze or Listen, playback is left alone. After Off, only the
    // player is stopped, because alarmOff already ran. A snoozed ring that nobody touched stops
    // nothing, and neither does a ring recreated for a configuration change. A first ring that
    // nobody touched is both turned off and silenced. The snooze countdown stops in every case.
    override fun onDestroy(){
        snoozeCountDown?.cancel()
        if(snoozeClicked > 0 || activity?.isChangingConfigurations == true)
        {
            super.onDestroy()
        }
        else if(listenButtonClicked)
        {
            super.onDestroy()
        }
        else if(buttonClicked)
        {
            stopAlarm()
            super.onDestroy()
        }
        else if(alarmRunningForSnooze)
        {
            super.onDestroy()
            alarmRunningForSnooze = false
        }
        else {

            alarmOff()
            stopAlarm()
            super.onDestroy()
        }
    }

    // Starts SplashActivity with the startAlarmFragment extra set to "Yes". It does nothing once
    // the fragment has no context.
    private fun resetAlarmService() {
        Timber.d("Inforestart AlarmService")
        context?.let {
            val intent = Intent(it, SplashActivity::class.java)
            intent.putExtra("startAlarmFragment", "Yes")
            intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP
            /* Initialize Intent flag to clear activity stack */
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
            // Each assignment replaces the flags, so the ones used are CLEAR_TASK with NEW_TASK:
            // the current task is cleared and the splash screen starts in a new one.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            /* Start new activity */
            startActivity(intent)
        }
    }

     // Stops the radio player only; the saved alarm and any scheduled snooze are left as they are.
     internal fun stopAlarm() {
        musicPlayerViewModel.stopPlayer()
    }

     internal fun playRadio() {
        if(radioMediaId != null)
            // The assertion holds because the null check just above reads the same field on the
            // same thread.
            musicPlayerViewModel.playMediaId(radioMediaId!!)
    }

     // Snoozes the ring: it stops playback, schedules the next ring after the saved snooze
     // interval, saves that time, and reopens this screen in snooze mode.
     internal fun alarmSnooze(applicationContext: Context) {

        /* Get the desired snooze interval saved from the user */
        val snooze = alarmViewModel.getSnooze()
        // Stopped before scheduling, so the radio stays silent through the snooze.
        stopAlarm()
        /* Increment the snoozeCounter */
        snoozeCounter += 1
        Timber.d("alarmSnooze() - snoozeCounter = $snoozeCounter")
        // Copying the counter makes snoozeClicked positive, so onDestroy leaves the new snooze
        // alarm and the preferences alone.
        snoozeClicked = snoozeCounter
        /* Get the current time */
        val cal = Calendar.getInstance()

        /* Set the next snooze time */
        cal.add(Calendar.MINUTE, snooze)
        // Adding zero seconds changes nothing, so the time keeps the current seconds: snoozing 10
        // minutes at 7:00:42 gives 7:10:42.
        cal.add(Calendar.SECOND, 0)
        nextSnoozeTime = cal.timeInMillis


        /* Set up intent with broadcast receiver and counter within for the alarm*/
        val snoozeIntent = Intent(applicationContext, SnoozeBroadcastReceiver::class.java)
        // With the fixed requestCode and FLAG_UPDATE_CURRENT, every snooze resolves to the same
        // PendingIntent with this counter updated. setExact on that PendingIntent replaces any
        // earlier snooze alarm.
        snoozeIntent.putExtra("SNOOZE_COUNTER", snoozeCounter)

        /* Create an instance of the pending intent */
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext, requestCode,
            snoozeIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )

        /* Get the alarm manager */
        val alarmManager = applicationContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        /* Create the new snooze alarm */
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, nextSnoozeTime, pendingIntent)

        /* Save the next snooze time */
        alarmViewModel.saveNextSnoozeTime(nextSnoozeTime)


            val intent = Intent(applicationContext, AlarmRingActivity::class.java)
            // The new screen reads SNOOZE_CLICKED > 0 and opens in snooze mode with the countdown;
            // both extras carry the same count.
            intent.putExtra("SNOOZE_CLICKED", snoozeCounter)
            intent.putExtra("SNOOZE_COUNTER", snoozeCounter)

            startActivity(intent)

    }

    // Sets the music stream to the saved alarm volume off the main thread. Flag 0 shows no volume
    // UI.
    private inner class SoundAlarm: AsyncTask<Any, Any, Any>() {
        override  fun doInBackground(vararg params: Any?): Any? {
            // Does nothing if the fragment has lost its context by the time the task runs.
            context?.let {
            val app = it.applicationContext as RadioAppApplication
            val audioManager = app.getInstance().getSystemService(Context.AUDIO_SERVICE) as AudioManager

                /* Set the volume to that select by the user. */
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, alarmViewModel.getAlarmVolume(), 0)
            }
            return null
        }
    }

    // Clears the isSetAlarm preference with apply, which writes to disk asynchronously, and
    // cancels the pending snooze alarm through the view model.
    private inner class UnsetSharedRef: AsyncTask<Any, Any, Any>() {

        override  fun doInBackground(vararg params: Any?): Any? {
            sharedRef?.let {
                val settings = it.edit()
                settings.putBoolean("isSetAlarm", false)
                settings.apply()
                alarmViewModel.cancelSnoozeAlarm()
            }
            return null
        }
    }


}
