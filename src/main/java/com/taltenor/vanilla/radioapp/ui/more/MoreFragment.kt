/*
 * Shows the "more" screen: it inflates a data-bound layout, then onActivityCreated wires a
 * sleep-timer switch, a sleep bottom sheet and a feedback row, and observes the view model's app
 * settings. Each successful settings result rebuilds the contact bottom sheet, the two link lists
 * with their adapters, the feedback URL and the banner, while any other result shows the loader.
 * The switch and the sleep sheet work together: a touch that checks the switch opens the sheet,
 * picking a time starts the player's sleep mode, cancelling the sheet unchecks the switch, and
 * unchecking cancels sleep mode. binding must be set in onCreateView before any later method
 * touches it.
 */
package com.taltenor.vanilla.radioapp.ui.more

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.taltenor.vanilla.radioapp.MainActivity
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.binding.FragmentDataBindingComponent
import com.taltenor.vanilla.radioapp.databinding.MoreFragmentBinding
import com.taltenor.vanilla.radioapp.di.Injectable
import com.taltenor.vanilla.radioapp.ui.common.MoreLinksAdapter
import com.taltenor.vanilla.radioapp.ui.common.RetryCallback
import com.taltenor.vanilla.radioapp.ui.common.pageLinksAdapter
import com.taltenor.vanilla.radioapp.util.autoCleared
import com.taltenor.vanilla.radioapp.utils.Banners
import com.taltenor.vanilla.radioapp.utils.ListViewHeightCalculator
import com.taltenor.vanilla.radioapp.utils.PermissionsManager
import com.taltenor.vanilla.radioapp.utils.Screen
import com.taltenor.vanilla.radioapp.utils.trackPageView
import com.taltenor.vanilla.radioapp.viewmodel.MoreViewModel
import com.taltenor.vanilla.radioapp.viewmodel.SleepTimeEnum
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.Links
import com.taltenor.vanilla.radioapp.vo.MoreLinksFeed
import com.taltenor.vanilla.radioapp.vo.Status
import timber.log.Timber
import javax.inject.Inject

class MoreFragment : Fragment(), Injectable {

    private lateinit var viewModel: MoreViewModel
    /**
     * Lists settingData.links; a click on any item opens that item's url through
     * MainActivity.redirectUsingCustomTab.
     */
    lateinit var adapter: MoreLinksAdapter
    /**
     * Lists listOfMoreSettingMenus; its click handler tells rows apart only by their display name.
     */
    lateinit var settingAdapter: pageLinksAdapter
    lateinit var listOfMoreMenus: List<Links>
    /**
     * Emptied and refilled on every settings result; it holds the contact row, plus the settings
     * row only when the result has streams.
     */
    var listOfMoreSettingMenus: ArrayList<MoreLinksFeed> = ArrayList()
    /**
     * Replaced by each successful settings result and read by the settings adapter's contact row;
     * it stays uninitialized until the first success.
     */
    lateinit var contactSheet: BottomSheetDialog
    /**
     * Built once in initSleepSheet; it is shown both from the popup row and from a touch on the
     * switch.
     */
    lateinit var sleepAudioSheet: BottomSheetDialog
    /**
     * Stays null until a settings result carries a feedback URL; the feedback row ignores clicks
     * until then.
     */
    var feedbackLink: String? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Passed to DataBindingUtil.inflate so the layout's binding adapters receive this fragment.
     */
    var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment returns the root and the fragment manager
        // attaches it.
        val binding: MoreFragmentBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.more_fragment,
            container,
            false,
            dataBindingComponent
        )
        // Forwards to viewModel, which is a lateinit assigned only in onActivityCreated.
        binding.retryCallback = object : RetryCallback {
            override fun retry() {
                viewModel.retry()
            }
        }
        this.binding = binding
        return binding.root
    }

    /**
     * Declared after onCreateView but assigned there; the sheets, listeners and observer all read
     * it, so they need the view to exist.
     */
    var binding by autoCleared<MoreFragmentBinding>()

    /**
     * Uses dismiss, not cancel, so the sleep sheet's cancel listener does not uncheck the switch.
     * Trace: with the switch off and a pick made from the popup, isChecked = true fires the change
     * listener, but isPressed is false, so the sheet is not reopened and only
     * sleeperModeOnForPlayer(time) runs.
     */
    private fun selectedSleepTime(time: Int) {
        sleepAudioSheet.dismiss()
        binding.setSleepTime.isChecked = true
        (activity as MainActivity).sleeperModeOnForPlayer(time)
    }


    /**
     * Each successful settings result builds a new dialog and replaces contactSheet.
     */
    internal fun contactStationBottomSheet(contact: AppSettings.Info) {
        // Inflated without a parent because setContentView on the dialog supplies the container.
        val sheetView = layoutInflater.inflate(R.layout.bottomsheet_contact_station, null)
        // With no context, nothing is built and contactSheet keeps its previous dialog, or stays
        // uninitialized.
        context?.let {
            val phoneView = sheetView.findViewById<TextView>(R.id.btn_phone)
            val emailView = sheetView.findViewById<TextView>(R.id.btn_email)
            val webView = sheetView.findViewById<TextView>(R.id.btn_website)
            contactSheet = BottomSheetDialog(it)
            contactSheet.setContentView(sheetView)
            contactSheet.setCanceledOnTouchOutside(true)
            contactSheet.setCancelable(true)

            // Each contact row is hidden when its value is null or empty; otherwise the row gets a
            // click handler that uses that value.
            if ("" != contact.phone && null != contact.phone) {
                phoneView.setOnClickListener {
                    // The dial runs as a Runnable through PermissionsManager with CALL_PHONE;
                    // onRequestPermissionsResult below runs stored callbacks by request code.
                    PermissionsManager.verifyPermissions(
                        activity,
                        Runnable { this@MoreFragment.callPhone(contact.phone) },
                        "android.permission.CALL_PHONE"
                    )
                }
            } else {
                phoneView.visibility = View.GONE
            }

            if ("" != contact.email && null != contact.email) {
                emailView.setOnClickListener { sendEmail(contact.email) }
            } else {
                emailView.visibility = View.GONE
            }

            if ("" != contact.website && null != contact.website) {
                webView.setOnClickListener {
                    // Closes the sheet before leaving for the browser.
                    contactSheet.cancel()
                    // ActivityNotFoundException means no installed app handles the URI; it is
                    // logged and the click does nothing more.
                    try {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(contact.website)))
                    } catch (ex: ActivityNotFoundException) {
                        Timber.w("No app opens the website ${contact.website}")
                    }
                }
            } else {
                webView.visibility = View.GONE
            }
        }
    }

    private fun initSleepSheet() {
        context?.let {
            val sheetView = layoutInflater.inflate(R.layout.sleep_time_bottomsheet, null)
            sleepAudioSheet = BottomSheetDialog(it)
            sleepAudioSheet.setContentView(sheetView)
            sleepAudioSheet.setCanceledOnTouchOutside(true)
            sleepAudioSheet.setCancelable(true)

            // Each row passes its SleepTimeEnum value to selectedSleepTime.
            sheetView.findViewById<TextView>(R.id.sleep15).setOnClickListener {
                selectedSleepTime(SleepTimeEnum.Sleep15.value)
            }

            sheetView.findViewById<TextView>(R.id.sleep30).setOnClickListener {
                selectedSleepTime(SleepTimeEnum.Sleep30.value)
            }

            sheetView.findViewById<TextView>(R.id.sleep60).setOnClickListener {
                selectedSleepTime(SleepTimeEnum.Sleep60.value)
            }

            // Fires on a back press or an outside touch, not on dismiss; unchecking here triggers
            // the switch listener, which cancels sleep mode.
            sleepAudioSheet.setOnCancelListener {
                binding.setSleepTime.isChecked = false
            }
        }

    }

    /**
     * Replaces any earlier listener. isPressed separates a user's touch from a change made in
     * code, so only a touch opens the sheet. Any uncheck, by touch or by code, calls
     * cancelSleeperModeOnForPlayer.
     */
    internal fun callSleepSwitchChangeListener() {
        binding.setSleepTime.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (binding.setSleepTime.isPressed) {
                    sleepAudioSheet.show()
                }
            } else {
                (activity as MainActivity).cancelSleeperModeOnForPlayer()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val titleTxt: String = getString(R.string.title_more)
        (activity as MainActivity).setActionBarTitle(titleTxt)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Setup runs only when both activity and context are present.
        activity?.let { main ->
            context?.let { ctx ->
                (main as MainActivity).setFragmentRefreshListener(object :
                    MainActivity.FragmentRefreshListener {
                    // Reinstalls the switch listener whenever MainActivity reports a sleep-audio
                    // change.
                    override fun onSleepAudioChange() {
                        callSleepSwitchChangeListener()
                    }
                })

                view?.let { v ->
                    val listView = v.findViewById<ListView>(R.id.moreLinks)
                    val settingListView = v.findViewById<ListView>(R.id.settingLinks)
                    // Clicks do nothing until a settings result sets feedbackLink.
                    v.findViewById<LinearLayout>(R.id.sendFeedback).setOnClickListener {
                        feedbackLink?.let { link ->
                            (activity as MainActivity).redirectUsingCustomTab(link)
                        }
                    }
                    // Must run before the popup click and the switch listener, both of which show
                    // sleepAudioSheet.
                    initSleepSheet()
                    binding.openSleepTimePopup.setOnClickListener {
                        sleepAudioSheet.show()
                    }

                    callSleepSwitchChangeListener()

                    listOfMoreSettingMenus.clear()
                    // Scoped to this fragment, so the same MoreViewModel survives a recreated
                    // view.
                    viewModel =
                        ViewModelProviders.of(this, viewModelFactory).get(MoreViewModel::class.java)
                    // Observed with viewLifecycleOwner, so the observer is dropped when the view
                    // is destroyed.
                    viewModel.appSettings.observe(viewLifecycleOwner, Observer { result ->
                        listOfMoreSettingMenus.clear()
                        binding.settingsResource = result
                        binding.showLoader = false
                        // A null result or any status other than SUCCESS leaves the loader
                        // visible; status is compared by identity.
                        if (result?.status !== Status.SUCCESS) {
                            binding.showLoader = true
                        }
                        var settingData: AppSettings? = result?.data
                        // A SUCCESS result with null data hides the loader but leaves the lists
                        // unchanged.
                        if (result?.status === Status.SUCCESS && null != settingData) {
                            // Builds contactSheet before the settings adapter exists, so the
                            // contact row's click never reaches an uninitialized lateinit.
                            contactStationBottomSheet(settingData.info)
                            listOfMoreMenus = settingData.links
                            if (null != settingData.contentTemplateUrls
                                && null != settingData.contentTemplateUrls.feedbackUrl
                            ) {
                                feedbackLink = settingData.contentTemplateUrls.feedbackUrl + "#content"
                            }
                            settingData.adBanner?.let { banner ->
                                Banners.loadAds(ctx, banner, binding.bannerLayout)
                            }
                            // The contact row is always added. With empty or null streams, the
                            // list has just this one row and the sleep popup row is hidden.
                            listOfMoreSettingMenus.add(
                                MoreLinksFeed(
                                    getString(R.string.title_contact_station),
                                    R.mipmap.company
                                )
                            )
                            if (null != settingData.streams && settingData.streams.isNotEmpty()) {
                                listOfMoreSettingMenus.add(
                                    MoreLinksFeed(
                                        getString(R.string.title_settings),
                                        R.mipmap.settings
                                    )
                                )
                            } else {
                                binding.openSleepTimePopup.visibility = View.GONE
                            }
                            // New adapters are built for every successful result instead of
                            // updating the old ones.
                            adapter = MoreLinksAdapter(main, listOfMoreMenus, { menu ->
                                (activity as MainActivity).redirectUsingCustomTab(menu.url)
                            })
                            // Matching uses the same string resources that built the rows, so
                            // renaming a title stays consistent; a row with any other name does
                            // nothing.
                            settingAdapter =
                                pageLinksAdapter(main, listOfMoreSettingMenus) { result ->
                                    if (result.name == getString(R.string.title_contact_station)) {
                                        contactSheet.show()
                                    } else if (result.name == getString(R.string.title_settings)) {
                                        navController().navigate(
                                            MoreFragmentDirections.showSettings()
                                        )
                                    }
                                }

                            listView.setAdapter(adapter)
                            settingListView.setAdapter(settingAdapter)
                            ListViewHeightCalculator.setListViewHeightBasedOnChildren(listView)
                            ListViewHeightCalculator.setListViewHeightBasedOnChildren(
                                settingListView
                            )
                        }
                    })
                    // Called after the observer is registered, so the first result is observed.
                    viewModel.loadAppSetting()
                }


                // Fills the version label, for example "ver. 2.1 (build 40)"; a
                // NameNotFoundException is only printed and the label stays unset.
                try {
                    ctx?.let {
                        val packageInfo = ctx.packageManager?.getPackageInfo(ctx.packageName, 0)
                        val version = packageInfo!!.versionName
                        val versionCode = packageInfo.versionCode
                        binding.buildVersion.setText("ver. $version (build $versionCode)")
                    }

                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Records a page view on every resume, not only on the first creation.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            it.trackPageView(Screen.MORE)
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
     */
    internal fun callPhone(phone: String?) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null))
        startActivity(intent)
    }

    /**
     * Sends the single address as the EXTRA_EMAIL array and lets the user pick the app through a
     * chooser.
     */
    private fun sendEmail(email: String?) {
        val recipients = arrayOf(email)
        val intent = Intent(Intent.ACTION_SEND)
        intent.data = Uri.parse("mailto:")
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_EMAIL, recipients)
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject))


        // If no app can take the chooser intent, the failure is logged and nothing else happens.
        try {
            startActivity(Intent.createChooser(intent, "Send mail..."))
            Timber.d("Finished sending email...")
        } catch (ex: ActivityNotFoundException) {
            Timber.w("Failed to send email...")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        //check to ensure requests were allowed.
        if (grantResults.size == 0) {
            //request was cancelled
            return
        }
        // Example: grants of [GRANTED, DENIED] return at the second entry, so no callback runs.
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                //all permissions were not allowed
                return
            }
        }
        //if all permissions are ok, run the callbacks that were passed in when requesting the permission
        PermissionsManager.runCallback(requestCode)
    }

    /**
     * Used by the settings row to navigate to the settings screen.
     */
    fun navController(): NavController = findNavController()

}
