package com.taltenor.vanilla.radioapp.ui.alarmRingActivity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.utils.loadRecentlyPlayedStations
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class AlarmRingActivity: AppCompatActivity(), HasSupportFragmentInjector {
    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    private val SCREEN_OFF="screen_off"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_alarmring)
        // The alarm may ring in a new process: the top station comes from the stations kept last time.
        loadRecentlyPlayedStations(this)
        val dismissAlarmRingFragment= AlarmRingFragment()
        val intentOfAlarmId=intent.extras
        // The launching intent's extras become the fragment's arguments as they are, so the
        // fragment sees exactly what the starter put in.
        dismissAlarmRingFragment.arguments=intentOfAlarmId
        // commitNow attaches the fragment synchronously, before the window flags below are set.
        // An activity recreated for a configuration change keeps the ringing fragment it restored.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction()
                .replace(R.id.alarm_ring_loader, dismissAlarmRingFragment)
                .commitNow()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        val window = this.window
        // Always shown over the lock screen; only when the screen_off extra is absent or false
        // does it also wake the screen and keep it on.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        if(!intent.getBooleanExtra(SCREEN_OFF,false))
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON)
    }

    override fun supportFragmentInjector() = dispatchingAndroidInjector

}
