/*
 * Shows a web page named in the fragment arguments inside a WebView, with an ad banner and, for
 * news items, a share action in the menu. onActivityCreated gets the view model, observes app
 * settings to load the banner, stores the "link" argument in the link field, sets the title and
 * loads the page. The share action later reads that same link field, so it depends on that setup
 * having run. The menu only appears when the arguments carry "isNews" set to true.
 */
package com.taltenor.vanilla.radioapp.ui.webview

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.taltenor.vanilla.radioapp.MainActivity
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.di.Injectable
import com.taltenor.vanilla.radioapp.utils.Banners
import com.taltenor.vanilla.radioapp.utils.trackShareNewsEvent
import com.taltenor.vanilla.radioapp.viewmodel.WebViewViewModel
import com.taltenor.vanilla.radioapp.vo.Status
import javax.inject.Inject

class WebViewFragment : Fragment(), Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: WebViewViewModel
    /**
     * Set from the "link" argument in onActivityCreated and read again when sharing; stays empty
     * if link or title was missing.
     */
    private var link = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.web_view_fragment, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // viewModelFactory is lateinit, so it must be injected before this point; reading it
        // earlier throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(WebViewViewModel::class.java)


        // Setup below runs only when both context and view exist; the up button at the end is
        // enabled either way.
        context?.let { context ->
            view?.let { view->
                arguments?.let { bundle ->
                    if(bundle.containsKey("isNews")
                        && bundle.getBoolean("isNews")) setHasOptionsMenu(true)
                }

                // Observing with viewLifecycleOwner ties the subscription to the view, not the
                // fragment. Ads load only for a SUCCESS status with non-null data and a non-null
                // adBanner.
                viewModel.getAppSettings().observe(viewLifecycleOwner, Observer { appSettings ->
                    if (appSettings?.status == Status.SUCCESS) {
                        appSettings.data?.let { data ->
                            val bannerLayout = view.findViewById<LinearLayout>(R.id.bannerLayout)
                            data.adBanner?.let { adBanner ->
                                Banners.loadAds(context, adBanner, bannerLayout)
                            }
                        }

                    }
                })

                arguments?.let {
                    // Link and title are both required; if either is null the WebView is never
                    // configured and no page loads.
                    if (it.getString("link") != null && it.getString("title") != null) {
                        link = it.getString("link")!!
                        (activity as MainActivity).setActionBarTitle(it.getString("title")!!)
                        view.findViewById<WebView>(R.id.webView).apply {
                            this.webChromeClient = WebChromeClient()
                            this.webViewClient = WebViewClient()
                            this.settings.javaScriptEnabled = true
                            this.settings.javaScriptCanOpenWindowsAutomatically = true
                            this.loadUrl(link)
                        }
                    }
                }

            }
        }

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The share menu is inflated only while the fragment has a context.
        context?.let {
            inflater.inflate(R.menu.action_share, menu)
            super.onCreateOptionsMenu(menu, inflater)

            menu.findItem(R.id.sharePost).run {
                // The icon is wrapped before tinting and the wrapped drawable is assigned back to
                // the item, so the white tint is what gets shown.
                val icon = DrawableCompat.wrap(this.icon)
                DrawableCompat.setTint(icon, ContextCompat.getColor(context!!, R.color.white))
                menu.findItem(R.id.sharePost).icon = icon
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.sharePost -> {
                view?.let {
                    arguments?.let {
                        // return@let leaves only this arguments block, so a missing id, link or
                        // title skips the tracking event but the share chooser below still opens.
                        if (it.getString("id") == null
                            || it.getString("link") == null
                            || it.getString("title") == null) {
                            return@let
                        }
                        activity?.trackShareNewsEvent(
                            it.getString("id")!!,
                            link,
                            it.getString("title")!!
                        )
                    }
                    val sendIntent: Intent = Intent().apply {
                        action = Intent.ACTION_SEND
                        type = getString(R.string.share_type)
                        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.sharing_url_label))
                        // Uses the stored link field, so if onActivityCreated found no link or
                        // title, an empty text is shared.
                        putExtra(Intent.EXTRA_TEXT, link)
                    }
                    val shareIntent = Intent.createChooser(sendIntent, getString(R.string.share_via_label))
                    startActivity(shareIntent)
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }

        // Reached only for the share item, marking the selection as handled.
        return true
    }

}
