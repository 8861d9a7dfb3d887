/*
 * Turns a station's social-media links into clickable icons, and builds intents that open those
 * links in the native app when it is present or in whatever handles the URL otherwise.
 * updateSocialIcons picks the top recently played station from the stream list. For each of four
 * networks it either wires the icon through the matching render function or hides it, and it shows
 * the surrounding container only when at least one icon is wired. Each render function makes its
 * icon visible and, on click, logs a social-link analytics event before starting an activity; the
 * Instagram click builds its intent through newInstagramProfileIntent.
 */
package com.taltenor.vanilla.radioapp.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.taltenor.vanilla.radioapp.R
import com.taltenor.vanilla.radioapp.databinding.HomeFragmentBinding
import com.taltenor.vanilla.radioapp.vo.AppSettings
import timber.log.Timber

const val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"
const val INSTAGRAM_PACKAGE_NAME = "com.instagram.android"

/**
 * Returns a facewebmodal deep link that wraps the given URL when the Facebook app is installed and
 * enabled; a disabled or missing app yields the plain parsed URL.
 */
fun Context.getFacebookPageURL(url: String): Uri {
    val packageManager = this.packageManager
    return try {
        val applicationInfo = packageManager.getApplicationInfo(FACEBOOK_PACKAGE_NAME, 0)
        if (applicationInfo.enabled) {
            Uri.parse("fb://facewebmodal/f?href=" + url)
        } else {
            Uri.parse(url)
        }
    } catch (e: PackageManager.NameNotFoundException) {
        Uri.parse(url)
    }
}

fun Context.newInstagramProfileIntent(url: String): Intent {
    val pm = this.packageManager
    val intent = Intent(Intent.ACTION_VIEW)
    try {
        // getPackageInfo throws NameNotFoundException when Instagram is not installed, which skips
        // straight to the plain-URL intent below.
        val applicationInfo = pm.getPackageInfo(INSTAGRAM_PACKAGE_NAME, 0)
        if (applicationInfo != null) {
            // Open the profile in the Instagram app when it is installed
            val url = if (url.endsWith("/")) url.substring(0, url.length - 1) else url
            val index = url.lastIndexOf("/") + 1
            val id = url.substring(index)
            intent.data = Uri.parse("http://instagram.com/_u/$id")
            intent.setPackage(INSTAGRAM_PACKAGE_NAME)
            return intent
        }
    } catch (ignored: PackageManager.NameNotFoundException) {
    }

    // Fallback intent has no package set, so any activity that handles the raw URL may open it.
    intent.data = Uri.parse(url)
    return intent
}

fun Context.renderFacebook(view: ImageView?, pageId: String) {
    view?.visibility = View.VISIBLE
    view?.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            this@renderFacebook.trackSelectSocialLinkEvent()
            var intent: Intent
            try {
                this@renderFacebook.packageManager.getPackageInfo(FACEBOOK_PACKAGE_NAME, 0)
                intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/$pageId"))
                this@renderFacebook.startActivity(intent)
            } catch (e: Exception) {
                intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/$pageId"))
                this@renderFacebook.startActivity(intent)
            }
        }
    })
}

fun Context.renderTwitter(view: ImageView?, url: String) {
    view?.visibility = View.VISIBLE
    view?.setOnClickListener(object : View.OnClickListener {

        override fun onClick(v: View) {
            this@renderTwitter.trackSelectSocialLinkEvent()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // A null result means nothing can handle the URL, so the click only logs the analytics
            // event.
            val componentName = intent.resolveActivity(this@renderTwitter.packageManager)
            if (componentName != null) {
                this@renderTwitter.startActivity(intent)
            }
        }
    })
}

fun Context.renderInstagram(view: ImageView?, url: String) {
    view?.visibility = View.VISIBLE
    view?.setOnClickListener(object : View.OnClickListener {

        override fun onClick(v: View) {
            this@renderInstagram.trackSelectSocialLinkEvent()
            val intent = this@renderInstagram.newInstagramProfileIntent(url)
            // When Instagram is installed the intent is pinned to its package, so only that app is
            // checked here.
            val componentName = intent.resolveActivity(this@renderInstagram.packageManager)
            if (componentName != null) {
                this@renderInstagram.startActivity(intent)
            }
        }
    })
}

fun Context.renderYouTube(view: ImageView?, url: String) {
    view?.visibility = View.VISIBLE
    view?.setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
            this@renderYouTube.trackSelectSocialLinkEvent()
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // Same guard as the other links: with no handler the click does nothing beyond
            // logging.
            val componentName = intent.resolveActivity(this@renderYouTube.packageManager)
            if (componentName != null) {
                this@renderYouTube.startActivity(intent)
            }
        }
    })
}

/**
 * The container starts hidden and becomes visible once any icon is wired; an icon whose view
 * exists but whose link is null or empty is hidden. On null or empty streams, or when no recent
 * station is found, the method returns with the container hidden and the icons left as they were.
 */
fun Activity.updateSocialIcons(streams: List<AppSettings.Streams>?) {

    // Views are looked up by id and may be null when the current layout lacks them; a missing view
    // just skips its network.
    val followusonLayout = findViewById(R.id.followusonLayout) as LinearLayout?
    val facebook = findViewById(R.id.facebook) as ImageView?
    val twitter = findViewById(R.id.twitter) as ImageView?
    val instagram = findViewById(R.id.instagram) as ImageView?
    val youTube = findViewById(R.id.youTube) as ImageView?

    followusonLayout?.visibility = View.GONE
    if (streams.isNullOrEmpty()) return
    val recentStation =
        RecentlyPlayedStationsHelper.instance.getTopRecentlyPlayedStation(streams)
    if (recentStation == null) return else Timber.d("recentStation " + recentStation.name)
    // The safe call and the empty-string check cover both a missing socialLinks object and a blank
    // link.
    if (facebook != null && recentStation.socialLinks?.facebook != null && recentStation.socialLinks.facebook != "") {
        renderFacebook(facebook, recentStation.socialLinks.facebook)
        followusonLayout?.visibility = View.VISIBLE
    } else facebook?.visibility = View.GONE

    if (twitter != null && recentStation.socialLinks?.twitter != null && recentStation.socialLinks.twitter != "") {
        renderTwitter(twitter, recentStation.socialLinks.twitter)
        followusonLayout?.visibility = View.VISIBLE
    } else twitter?.visibility = View.GONE

    if (instagram != null && recentStation.socialLinks?.instagram != null && recentStation.socialLinks.instagram != "") {
        renderInstagram(instagram, recentStation.socialLinks.instagram)
        followusonLayout?.visibility = View.VISIBLE
    } else instagram?.visibility = View.GONE

    if (youTube != null && recentStation.socialLinks?.youtube != null && recentStation.socialLinks.youtube != "") {
        renderYouTube(youTube, recentStation.socialLinks.youtube)
        followusonLayout?.visibility = View.VISIBLE
    } else youTube?.visibility = View.GONE



}

/**
 * Same rules as the id-based overload, but the views come from a view binding; with a null binding
 * every view is null, so no view is touched.
 */
fun Activity.updateSocialIcons(binding: HomeFragmentBinding?, streams: List<AppSettings.Streams>?) {

    val followusonLayout = binding?.followusonLayout
    val facebook = binding?.facebook
    val twitter = binding?.twitter
    val instagram = binding?.instagram
    val youTube = binding?.youTube

    followusonLayout?.visibility = View.GONE
    if (streams.isNullOrEmpty()) return
    val recentStation =
        RecentlyPlayedStationsHelper.instance.getTopRecentlyPlayedStation(streams)
    if (recentStation == null) return else Timber.d("recentStation " + recentStation.name)
    if (facebook != null && recentStation.socialLinks?.facebook != null && recentStation.socialLinks.facebook != "") {
        renderFacebook(facebook, recentStation.socialLinks.facebook)
        followusonLayout?.visibility = View.VISIBLE
    } else facebook?.visibility = View.GONE

    if (twitter != null && recentStation.socialLinks?.twitter != null && recentStation.socialLinks.twitter != "") {
        renderTwitter(twitter, recentStation.socialLinks.twitter)
        followusonLayout?.visibility = View.VISIBLE
    } else twitter?.visibility = View.GONE

    if (instagram != null && recentStation.socialLinks?.instagram != null && recentStation.socialLinks.instagram != "") {
        renderInstagram(instagram, recentStation.socialLinks.instagram)
        followusonLayout?.visibility = View.VISIBLE
    } else instagram?.visibility = View.GONE

    if (youTube != null && recentStation.socialLinks?.youtube != null && recentStation.socialLinks.youtube != "") {
        renderYouTube(youTube, recentStation.socialLinks.youtube)
        followusonLayout?.visibility = View.VISIBLE
    } else youTube?.visibility = View.GONE



}
