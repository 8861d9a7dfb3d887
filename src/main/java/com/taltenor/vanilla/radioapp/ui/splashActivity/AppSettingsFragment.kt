/*
 * Splash-stage fragment that loads the app settings and decides where the app goes next. The
 * observer is registered before setLoad("true") starts the request, so no result is missed. While
 * loading it shows a progress panel; any failure shows an error panel whose reload button calls
 * retry. The same observer then handles the new result. On success it may store the first playable
 * stream as the default radio, then starts MainActivity if onboarding is done or
 * OnboardingActivity otherwise.
 */
package com.taltenor.vanilla.radioapp.ui.splashActivity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.taltenor.vanilla.radioapp.AppExecutors
import com.taltenor.vanilla.radioapp.MainActivity
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.di.Injectable
import com.taltenor.vanilla.radioapp.ui.onboarding.OnboardingActivity
import com.taltenor.vanilla.radioapp.utils.AdvertismentIdAsyncTask
import com.taltenor.vanilla.radioapp.utils.getSecureUrl
import com.taltenor.vanilla.radioapp.utils.isLaunchedOnBoard
import com.taltenor.vanilla.radioapp.utils.loadRecentlyPlayedStations
import com.taltenor.vanilla.radioapp.utils.storeDefaultRadio
import com.taltenor.vanilla.radioapp.viewmodel.AppSettingsViewModel
import com.taltenor.vanilla.radioapp.vo.MusicTrack
import com.taltenor.vanilla.radioapp.vo.Status
import javax.inject.Inject

class AppSettingsFragment: Fragment(),Injectable {

    companion object {
        fun newInstance() = AppSettingsFragment()
    }

    @Inject
    lateinit var appExecutors : AppExecutors

    private lateinit var appSettingsViewModel : AppSettingsViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.fragment_appsettings,container,false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModelFactory must already be injected at this point, because the view model is
        // created from it here.
        appSettingsViewModel = ViewModelProviders.of(this,viewModelFactory).get(AppSettingsViewModel::class.java)

        context?.let {
            //to show the recently played stations if available
            loadRecentlyPlayedStations(it)
        }

        // The observer is tied to the fragment itself rather than viewLifecycleOwner, so it stays
        // registered as long as the fragment does.
        appSettingsViewModel.settings.observe(this, Observer{
            it?.let{ resource ->
                val context = this.context
                context?.let{ mContext ->
                    AdvertismentIdAsyncTask(mContext).execute()
                    val view = this.view
                    view?.let {
                        view ->
                        if (resource.status == Status.LOADING) {
                            view.findViewById<LinearLayout>(R.id.progressBar).visibility = View.VISIBLE
                            view.findViewById<LinearLayout>(R.id.loading_error).visibility = View.GONE
                        }
                        else if(resource.status == Status.SUCCESS && resource.data!=null){

                            resource.data?.streams?.let { streams ->
                                if (streams != null && !streams.isEmpty()) {
                                    // Entries with dividerStatus 0 count as playable streams, and
                                    // the first one is chosen. For example, with dividerStatus
                                    // values [1, 0 (A), 0 (B)] stream A becomes the default.
                                    val musicTrackList = streams.filter {  it.dividerStatus==0}
                                    if (musicTrackList.isNotEmpty()) {
                                        val musicTrack = musicTrackList.first()
                                        // Missing URLs become empty strings so a MusicTrack can
                                        // still be built; the stream URL is passed through
                                        // getSecureUrl while the image URL is stored as is.
                                        val musicUrl = musicTrack.streamUrl ?: ""
                                        val imageUrl = musicTrack.imageUrl ?: ""
                                        val secureUrl = getSecureUrl(musicUrl)
                                        val musicTrackInfo = MusicTrack(
                                                getString(R.string.app_name), getString(R.string.app_subtitle),
                                                secureUrl, imageUrl, getString(R.string.live_broadcast_msg), false)
                                        mContext.storeDefaultRadio(musicTrackInfo)
                                    }
                                }
                            }

                            //Start the MainActivity if the on-Board is completed
                            if(isLaunchedOnBoard(mContext)){
                                // A completed onboarding goes straight to the main screen, with no
                                // extras attached.
                                val intent = Intent(activity, MainActivity::class.java)
                                startActivity(intent)
                            }

                            else{
                                val intent = Intent(activity,OnboardingActivity::class.java)
                                val bundle = Bundle()
                                resource.data?.let { settings ->
                                    if (settings.streams != null && !settings.streams!!.isEmpty()) {

                                        // isNoStream is true when the stream list is null or
                                        // empty, or when every entry is a divider; otherwise it is
                                        // false. Data is non-null in this branch, so the key is
                                        // always set.
                                        val musicTrackList = settings.streams!!.filter {
                                            it.dividerStatus==0
                                        }
                                        if (musicTrackList.isEmpty()) {
                                            bundle.putBoolean("isNoStream", true)
                                        } else {
                                            bundle.putBoolean("isNoStream", false)
                                        }

                                    } else bundle.putBoolean("isNoStream", true)
                                }
                                intent.putExtras(bundle)
                                // NO_HISTORY keeps OnboardingActivity out of the back stack once
                                // the user leaves it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                                startActivity(intent)
                            }
                        }
                        else{
                            // Reached for any status other than LOADING or SUCCESS, and also for
                            // SUCCESS with null data.
                            view.findViewById<LinearLayout>(R.id.progressBar).visibility = View.GONE
                            view.findViewById<LinearLayout>(R.id.loading_error).visibility = View.VISIBLE
                        }

                    }

                }
            }
        })

        // Called only after the observer above is in place, so the first loading state already
        // reaches it.
        appSettingsViewModel.setLoad("true")

        view?.let {
            view->
            view.findViewById<Button>(R.id.reload).setOnClickListener {
                // Results of the retry arrive through the same settings observer, which switches
                // the panels and navigates again.
                appSettingsViewModel.retry()
            }
        }
    }

    /**
     * Returns the NavController found for this fragment.
     */
    fun navController(): NavController = findNavController()

}
