/*
 * Fills a LinearLayout with one banner, chosen by the settings' bannerType. When that matches the
 * wpb string resource, WpbBannerHandler fetches a JSON description from the banner URL on a
 * background thread and, back on the main thread, builds either a WebView for an HTML template or
 * a clickable Glide-loaded image. Otherwise a PublisherAdView loads the primary ad unit, and a
 * BannerAdListener, attached only when a secondary unit is set, swaps in backFillAds with that
 * unit on failure. Every path clears the container first, so only the latest banner stays shown.
 */
package com.taltenor.vanilla.radioapp.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.view.Gravity
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.vo.AppSettings
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import timber.log.Timber
import java.net.URLDecoder

object Banners {
    private fun buildRequest(): PublisherAdRequest {
        return PublisherAdRequest.Builder().build()
    }

    /**
     * Clears the container up front so a repeated call replaces the old banner instead of
     * stacking; for the wpb type with a null bannerBin or url, nothing is added and the container
     * stays empty.
     */
    fun loadAds(context: Context, bannerSettings: AppSettings.AdBanner, container: LinearLayout, size: AdSize = AdSize.BANNER) {
        container.removeAllViews()

        if (bannerSettings.bannerType == context.getString(R.string.add_banner_type_wpb)) {
            bannerSettings.bannerBin?.url?.let { url ->
                WpbBannerHandler().run {
                    this.setArguments(context, url, container)
                    execute()
                }
            }
        } else {
            container.removeAllViews()
            val mAdView = PublisherAdView(context)
            mAdView.setAdSizes(size)
            mAdView.adUnitId = bannerSettings.adUnitId

            //set secondary, as a backfill
            if (bannerSettings.secondaryAdUnitId != null && bannerSettings.secondaryAdUnitId != "") {
                // Null and empty secondary ids both skip the listener, so a failed primary load
                // then leaves the empty ad view in place.
                mAdView.adListener = BannerAdListener(context, container, bannerSettings.secondaryAdUnitId, size)
            }

            container.addView(mAdView)
            mAdView.loadAd(buildRequest())
        }
    }

    /**
     * Loads the given unit with no listener attached, so a failure here ends the fallback chain
     * instead of retrying again.
     */
    fun backFillAds(context: Context, container: LinearLayout, adUnitId: String, adSize: AdSize = AdSize.BANNER) {
        container.removeAllViews()
        val mAdView = PublisherAdView(context)
        mAdView.setAdSizes(adSize)
        mAdView.adUnitId = adUnitId
        container.addView(mAdView)
        mAdView.loadAd(buildRequest())
    }

    /**
     * Holds the container and size so a failed primary load can rebuild the banner in the same
     * place at the same size.
     */
    private class BannerAdListener(private val context: Context, private val container: LinearLayout, private val adUnitId: String, private val size: AdSize) : AdListener() {
        override fun onAdLoaded() {
            Timber.d( "Banner onAdLoaded")
        }

        /**
         * backFillAds clears the container first, so the failed primary view does not stay beside
         * the backfill.
         */
        override fun onAdFailedToLoad(errorCode: Int) {
            // Code to be executed when an ad request fails.
            val message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode))
            Timber.d( "Banner Failed $message")
            Banners.backFillAds(context, container, adUnitId, size)
        }

        override fun onAdOpened() {
            // Code to be executed when an ad opens an overlay that
            // covers the screen.
            Timber.d( "Banner onAdOpened")
        }

        override fun onAdClosed() {
            Timber.d( "Banner onAdClosed")
        }

        override fun onAdLeftApplication() {
            Timber.d( "Banner onAdLeftApplication")
        }

        /**
         * Maps the four known AdRequest codes to text for the log; any other code reads as Unknown
         * error.
         */
        private fun getErrorReason(errorCode: Int): String {
            Timber.d( "Banner Failed getErrorReason $errorCode")
            return when (errorCode) {
                AdRequest.ERROR_CODE_INTERNAL_ERROR -> "Internal error"
                AdRequest.ERROR_CODE_INVALID_REQUEST -> "Invalid request"
                AdRequest.ERROR_CODE_NETWORK_ERROR -> "Network Error"
                AdRequest.ERROR_CODE_NO_FILL -> "No fill"
                else -> "Unknown error"
            }
        }
    }//end BannerAdListener

    // Define the AsyncTask to make the API call and handle the response.
    class WpbBannerHandler : AsyncTask<Any, Void, String?>() {
        /**
         * These three must be set through setArguments before execute; both task phases read them,
         * and onPostExecute draws nothing if context or container is null.
         */
        var mContext : Context? = null
        var mUrl: String? = null
        var mContainer: LinearLayout? = null
        /**
         * Each loadAds call creates a fresh handler, so every banner fetch gets its own client.
         */
        private val client = OkHttpClient()

        fun setArguments(context: Context, url: String, layout: LinearLayout) {
            mContext = context
            mUrl = url
            mContainer = layout
        }

        /**
         * Runs off the main thread and returns the raw response body; any exception, including a
         * null body failing the !! check, is printed and turned into null.
         */
        override fun doInBackground(vararg p0: Any?): String? {
            val reqBuilder = Request.Builder()
            reqBuilder.url(mUrl)
            val req = reqBuilder.build()
            return try {
                val response = client.newCall(req).execute()
                response.body()!!.string()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Runs on the main thread with the fetched text; a null or malformed body, or a missing
         * key read by getString, throws into the catch at the end, leaving the container as
         * loadAds cleared it.
         */
        override fun onPostExecute(resp: String?) {
            super.onPostExecute(resp)
            try {
                Timber.d( "Banner onPostExecute")
                Timber.d( resp)

                val json = JSONObject(resp)

                if (mContext != null && mContainer != null) {
                    mContainer!!.removeAllViews()

                    // The html branch needs a non-blank htmlTemplateUrl and also an html key,
                    // which is read only for logging but still throws if absent.
                    if (json.getString("bannerType") == "html") {//html code
                        if(json.getString("htmlTemplateUrl").isNullOrBlank()) {
                            return
                        }

                        Timber.d("Banner html ${json.getString("html")}")
                        Timber.d("Banner html url ${json.getString("htmlTemplateUrl")}")

                        // Fixed 300 by 50 dp, converted to pixels for this device's density.
                        val width = mContext!!.convertDPToPixel(300)
                        val height = mContext!!.convertDPToPixel(50)
                        val params = LinearLayout.LayoutParams(width, height)
                        params.gravity = Gravity.CENTER

                        val webView = WebView(mContext!!)
                        val link = json.getString("htmlTemplateUrl")

                        webView.webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
                                Timber.d("shouldOverrideUrlLoading link ${URLDecoder.decode(link, "UTF-8").replace("http://","https://")}")
                                Timber.d("shouldOverrideUrlLoading url ${URLDecoder.decode(url, "UTF-8").replace("http://","https://")}")

                                if (URLDecoder.decode(link, "UTF-8").replace("http://","https://") != URLDecoder.decode(url, "UTF-8").replace("http://","https://")) {
                                    if (url?.startsWith("http://") == true || url?.startsWith("https://") == true) {
                                        mContext?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                        return true
                                    } else if (url?.startsWith("tel:") == true) {
                                        mContext?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
                                        return true
                                    } else if (url?.startsWith("mailto:") == true) {
                                        mContext?.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse(url)))
                                        return true
                                    }
                                }

                                return false
                            }
                        }

                        //enable javascript for the webview
                        webView.settings.javaScriptEnabled = true
                        webView.settings.javaScriptCanOpenWindowsAutomatically = true
                        webView.settings.domStorageEnabled = true

                        webView.layoutParams = params
                        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
                        webView.setPadding(0, 0, 0, 0)
                        webView.loadUrl(link)

                        mContainer!!.addView(webView)
                    } else {//ad
                        // A literal {} marks no image; then nothing is drawn and the container
                        // stays empty.
                        if (json.getString("image") != "{}") {
                            val img = ImageView(mContext!!)
                            Glide.with(mContext?.applicationContext!!)
                                .load(json.getString("image"))
                                .into(img)

                            val params = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )

                            params.gravity = Gravity.CENTER
                            img.layoutParams = params

                            // These override the MATCH_PARENT and WRAP_CONTENT set above, so the
                            // image is 300 by 50 dp; only the gravity from params still takes
                            // effect.
                            img.layoutParams.width = mContext!!.convertDPToPixel(300)
                            img.layoutParams.height = mContext!!.convertDPToPixel(50)

                            mContainer!!.addView(img)

                            img.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    // The click does nothing when url is empty or {};
                                    // FLAG_ACTIVITY_NEW_TASK lets the start work even when the
                                    // context is not an Activity.
                                    if (json.getString("url") != null && json.getString("url") != "" && json.getString(
                                            "url"
                                        ) != "{}"
                                    ) {
                                        val intent =
                                            Intent(Intent.ACTION_VIEW, Uri.parse(json.getString("url")))
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        mContext!!.startActivity(intent)
                                    }
                                }
                            })
                        }
                    }
                }
            } catch (ex: Exception) {
                // Catches any parse or view error, so a bad banner response only logs instead of
                // propagating out of onPostExecute.
                Timber.d( "Banner Error ${ex.message}")
            }
        }
    }//end WpbBannerHandler
}//end object
