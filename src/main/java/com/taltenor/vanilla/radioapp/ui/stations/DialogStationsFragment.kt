/*
 * Shows a full-screen dialog that lists radio streams from the app settings, grouped under
 * labelled sections, with a flat search list that replaces the sections while a query is typed.
 * onCreateView inflates the layout, gets two view models, observes the settings resource and then
 * calls load. Each successful result rebuilds the sectioned adapter and the search adapter, then
 * wires up the search view. Tapping a stream in either list asks MainActivity to play it by id and
 * dismisses the dialog, unless the now-playing metadata already carries that id. The streams field
 * collects the non-divider entries and is the source that search filters.
 */
package com.taltenor.vanilla.radioapp.ui.stations

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingComponent
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.taltenor.vanilla.radioapp.AppExecutors
import com.taltenor.vanilla.radioapp.MainActivity
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.binding.FragmentDataBindingComponent
import com.taltenor.vanilla.radioapp.di.Injectable
import com.taltenor.vanilla.radioapp.utils.InjectorUtils
import com.taltenor.vanilla.radioapp.utils.Screen
import com.taltenor.vanilla.radioapp.utils.trackPageView
import com.taltenor.vanilla.radioapp.viewmodel.NowPlayingViewModel
import com.taltenor.vanilla.radioapp.viewmodel.StationsViewModel
import com.taltenor.vanilla.radioapp.vo.AppSettings
import com.taltenor.vanilla.radioapp.vo.Resource
import com.taltenor.vanilla.radioapp.vo.Status

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter

import javax.inject.Inject

import timber.log.Timber

class DialogStationsFragment : DialogFragment(), Injectable {
    @Inject
    lateinit var appExecutors: AppExecutors
    /**
     * Built anew on each successful settings result, and null until the first one. setUpSearch
     * reads it to filter the sections and refresh them.
     */
    private var sectionedAdapter : SectionedRecyclerViewAdapter? = null
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: StationsViewModel
    private lateinit var nowPlayingViewModel: NowPlayingViewModel
    private var mView: View? = null
    var searchAdapter: StationItemAdapter? = null
    /**
     * Holds the non-divider streams in settings order. It is the search adapter's starting list
     * and the source that doSearch filters.
     */
    private var streams: ArrayList<AppSettings.Streams>? = ArrayList()

    /**
     * Passed to StationItemAdapter so its item bindings run with this fragment's binding
     * component.
     */
    var dataBindingComponent: DataBindingComponent = FragmentDataBindingComponent(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the full-screen dialog theme; onStart also stretches the window to match its
        // parent.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val mActivity: FragmentActivity? = activity
        val mContext: Context? = context

        // If the fragment has no activity or context, nothing is inflated and null is returned as
        // the view.
        if (mActivity != null && mContext != null) {
            mView = mActivity.layoutInflater.inflate(R.layout.dialog_fragment_stations, null)
            // The stations view model comes from the injected factory, while the now-playing one
            // uses a factory from InjectorUtils; both are scoped to this fragment.
            viewModel = ViewModelProvider(this, viewModelFactory).get(StationsViewModel::class.java)
            nowPlayingViewModel = ViewModelProvider(this, InjectorUtils.provideNowPlayingViewModel(mContext)).get(NowPlayingViewModel::class.java)
            mView?.let { myView ->
                // cancelDialog
                val cancel : TextView = myView.findViewById(R.id.cancelDialog)
                val searchList: RecyclerView = myView.findViewById<RecyclerView>(R.id.stationList)

                // Hides the soft keyboard from whichever view holds focus before dismissing, so it
                // does not stay open over the activity.
                cancel.setOnClickListener {
                    val focused: View? = mActivity.currentFocus
                    if (focused !== null) {
                        val inputManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputManager.hideSoftInputFromWindow(focused.windowToken, 0)
                    }
                    dismiss()
                }
                // Only a SUCCESS resource with non-null data builds the lists; loading and error
                // results are only logged.
                viewModel.appSettings.observe(this, object : Observer<Resource<AppSettings>> {
                    override fun onChanged(resource: Resource<AppSettings>?) {
                        Timber.d(resource.toString())
                        if (resource !== null  && resource?.status == Status.SUCCESS) {
                            resource?.data?.let {  settings ->
                                sectionedAdapter = SectionedRecyclerViewAdapter()
                                var sectionStreams = ArrayList<AppSettings.Streams>()
                                var streamLabel : String = ""
                                // With a null or empty stream list no adapter is attached and
                                // setUpSearch is never called, so search stays unwired.
                                if (!settings.streams.isNullOrEmpty()) {
                                    for (s in settings.streams!!) {
                                        // An entry with dividerStatus 1 closes the current
                                        // section, and its name becomes the label for the entries
                                        // after it. Example: [divider "Rock", A, B, divider
                                        // "Jazz", C] gives section "Rock" with A and B inside the
                                        // loop, then "Jazz" with C after the loop. Entries before
                                        // any divider carry the starting label.
                                        if (s.dividerStatus == 1) {
                                            // A leading divider or two dividers in a row would
                                            // close an empty group, so no section is added for it.
                                            if (sectionStreams.isNotEmpty()) {
                                                Timber.d("streamLabel $streamLabel")
                                                Timber.d(sectionStreams.toString())
                                                // The click handler returns early when the tapped id
                                                // matches the now-playing metadata id, so the
                                                // current stream is not restarted. Otherwise it
                                                // plays the stream by id and closes the dialog. A
                                                // null id on the tapped item throws at the !!
                                                // operator.
                                                sectionedAdapter?.addSection(StreamSections(mContext, streamLabel, sectionStreams) { feedItem: AppSettings.Streams ->
                                                    if (nowPlayingViewModel.mediaMetadata.value !== null) {
                                                        val metadata: NowPlayingViewModel.NowPlayingMetadata = nowPlayingViewModel.mediaMetadata.value as NowPlayingViewModel.NowPlayingMetadata
                                                        if ((metadata !== null) && (metadata?.id == feedItem.id!!)) {
                                                            return@StreamSections
                                                        }
                                                    }

                                                    (activity as MainActivity).callPlayerPlayById(feedItem.id!!)
                                                    dialog?.dismiss()
                                                })
                                            }
                                            streamLabel = s.name
                                            sectionStreams = ArrayList<AppSettings.Streams>()
                                        } else {
                                            // Divider entries never reach streams, so search
                                            // results can only be playable stations.
                                            streams?.add(s)
                                            sectionStreams.add(s)
                                        }
                                    }

                                    Timber.d("streamLabel $streamLabel")

                                    // The loop only adds a section when the next divider arrives,
                                    // so the last group is added here.
                                    if (sectionStreams.isNotEmpty()) {
                                        sectionedAdapter?.addSection(StreamSections(mContext, streamLabel, sectionStreams) { feedItem: AppSettings.Streams ->
                                            if (nowPlayingViewModel.mediaMetadata.value !== null) {
                                                val metadata: NowPlayingViewModel.NowPlayingMetadata = nowPlayingViewModel.mediaMetadata.value as NowPlayingViewModel.NowPlayingMetadata
                                                if ((metadata !== null) && (metadata?.id == feedItem.id!!)) {
                                                    return@StreamSections
                                                }
                                            }

                                            (activity as MainActivity).callPlayerPlayById(feedItem.id!!)
                                            dialog?.dismiss()
                                        })
                                    }

                                    // Sections go in the recyclerview list and search results go
                                    // in stationList; doSearch shows only one of the two at a
                                    // time.
                                    val recyclerViewStations : RecyclerView = myView.findViewById<RecyclerView>(R.id.recyclerview)
                                    val layoutManagerStations = LinearLayoutManager(mContext)
                                    recyclerViewStations.layoutManager = layoutManagerStations
                                    recyclerViewStations.adapter = sectionedAdapter

                                    // set up the search list adapter
                                    searchAdapter = StationItemAdapter(
                                        dataBindingComponent,
                                        appExecutors,
                                        mContext
                                    ) { feedItem: AppSettings.Streams ->

                                        if (nowPlayingViewModel.mediaMetadata.value !== null) {
                                            val metadata : NowPlayingViewModel.NowPlayingMetadata = nowPlayingViewModel.mediaMetadata.value as NowPlayingViewModel.NowPlayingMetadata
                                            if ((metadata !== null) && (metadata?.id == feedItem.id!!)) {
                                                return@StationItemAdapter
                                            }
                                        }
                                        (activity as MainActivity).callPlayerPlayById(feedItem.id!!)
                                        dialog?.dismiss()
                                    }
                                    searchList.adapter = searchAdapter
                                    // Nested scrolling is turned off so the search list scrolls as
                                    // one block inside its parent layout.
                                    searchList.isNestedScrollingEnabled = false
                                    // At first the search list shows every stream, until the first
                                    // non-empty query replaces it with a filtered copy.
                                    searchAdapter?.submitList(streams)

                                    // Called only after both adapters exist, because the search
                                    // listener reads them.
                                    setUpSearch(myView)
                                }
                            }
                        }
                    }
                })
                // Starts the fetch; results come back through the observer above.
                viewModel.load()
            }
        }

        return mView
    }

    fun setUpSearch(myView: View) {
        val searchStation: SearchView = myView.findViewById(R.id.searchStation)
        val stationList: RecyclerView = myView.findViewById(R.id.stationList)
        val stationListSections: RecyclerView = myView.findViewById<RecyclerView>(R.id.recyclerview)

        // Tapping anywhere on the search view expands it, not only on its icon.
        searchStation.setOnClickListener {
            searchStation.isIconified = false
        }
        searchStation.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Shows the flat list filtered by station name, or the sectioned list for an empty query
            fun doSearch(query: String) {
                // A non-empty query keeps the streams whose name contains it, ignoring case;
                // streams with a null name never match. For example, "rock" keeps "Classic Rock".
                // An empty query only swaps the sectioned list back in and leaves the search
                // adapter as it was.
                if (query.isNotEmpty()) {
                    stationList.visibility = View.VISIBLE
                    stationListSections.visibility = View.GONE
                    val result = ArrayList<AppSettings.Streams>()
                    streams?.let { list ->
                        for (item in list) {
                            item.name?.let { name ->
                                if (name.toLowerCase().indexOf(query.toLowerCase()) != -1) {
                                    result.add(item)
                                }
                            }
                        }
                    }
                    searchAdapter?.submitList(result)
                } else {
                    stationList.visibility = View.GONE
                    stationListSections.visibility = View.VISIBLE
                }
            }

            // Returning false leaves submit to the SearchView's default handling; filtering
            // already happens on each text change.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                doSearch(newText)
                // Each section that implements FilterableSection also filters by the same text.
                // Then the whole adapter is refreshed, because section sizes may have changed.
                sectionedAdapter?.let { adapter ->

                    for (section in adapter.getCopyOfSectionsMap().values) {
                        if (section is FilterableSection) {
                            section.filter(newText)
                        }
                    }

                    sectionedAdapter?.notifyDataSetChanged()
                }
                return true
            }
        })
    }

    /**
     * Does the same keyboard hiding as the cancel button. It does nothing when the fragment has no
     * context or no view holds focus.
     */
    fun setHideSoftKeyboard() {
        val view: View? = activity?.currentFocus
        val mContext: Context? = context
        if (mContext !== null) {
            if (view !== null) {
                val inputManager = mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { myDialog ->
            myDialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Pan mode shifts the window so the focused field stays visible when the keyboard
            // opens, instead of resizing the layout.
            myDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            myDialog.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
          }
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Records a station page view each time the dialog resumes, not only on first display.
            it.trackPageView(Screen.STATION)
        }
    }
}
