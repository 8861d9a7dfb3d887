/*
 * Loads images into ImageViews through Glide and converts sp and dp sizes to pixels. Each loader
 * picks its source from its arguments and treats null and empty strings alike. It falls back to
 * the placeholder mipmap when nothing is given or a load fails. All loaders share options and a
 * cross-fade, and they differ in shape (rounded corners, circle or none) and in whether Glide is
 * bound to a Context or a Fragment.
 */
package com.taltenor.vanilla.radioapp.utils

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.TypedValue
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.taltenor.vanilla.radioapp.R
import java.io.File

/**
 * Every loader below applies this. RGB_565 decoding uses two bytes per pixel and drops alpha, and
 * RESOURCE caches only the decoded, transformed result on disk. Because it is a var, reassigning
 * it changes all later requests.
 */
var options = RequestOptions()
    .format(DecodeFormat.PREFER_RGB_565)
    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

fun Activity.convertSPToPixel(sp: Int) = (TypedValue
    .applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics)).toInt()

fun Activity.convertDPToPixel(dp: Int) = (TypedValue
    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)).toInt()

/**
 * toInt truncates, so 10dp at density 2.625 gives 26.25 and then 26 pixels; the Activity forms
 * above convert the same way.
 */
fun Context.convertDPToPixel(dp: Int) = (TypedValue
    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics)).toInt()

/**
 * Tries url first, then defaultImage, then the placeholder. A failed url load falls through to
 * defaultImage, and a failed defaultImage load falls through to the placeholder. Each request gets
 * a center crop and rounded corners sized in pixels by the corner_radius dimension.
 */
fun Context.roundImages(url: String?, imageView: ImageView, defaultImage: String? = null) {
    val cornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius)

    if (url != null && url != "") {
        if (defaultImage != null && defaultImage != "") {
            Glide.with(this)
                .load(url)
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
                .error(Glide.with(this).load(defaultImage)
                    .transform(CenterCrop(), RoundedCorners(cornerRadius))
                    .error(R.mipmap.placeholder))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView)
        } else {
            Glide.with(this)
                .load(url)
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
                .error(R.mipmap.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView)
        }
    } else {
        if (defaultImage != null && defaultImage != "") {
            Glide.with(this)
                .load(defaultImage)
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
                .error(R.mipmap.placeholder)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView)
        } else {
            // With neither source given, the placeholder is loaded directly and needs no error
            // fallback.
            Glide.with(this)
                .load(R.mipmap.placeholder)
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(imageView)
        }
    }
}

/**
 * Binding Glide to the Fragment ties the request to the fragment's lifecycle, and unlike the
 * Context form there is no defaultImage step.
 */
fun Fragment.roundImages(url: String?, imageView: ImageView) {
    val cornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius)

    if (url != null && url != "") {
        Glide.with(this)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .error(R.mipmap.placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .into(imageView)
    } else {
        Glide.with(this)
            .load(R.mipmap.placeholder)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .into(imageView)
    }
}

/**
 * Crops into a circle but otherwise follows the same url-or-placeholder choice as roundImages.
 */
fun Context.circleImages(url: String?, imageView: ImageView) {
    val cornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius)

    if (url != null && url != "") {
        Glide.with(this)
            .load(url)
            .apply(RequestOptions.circleCropTransform())
            .error(R.mipmap.placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .into(imageView)
    } else {
        Glide.with(this)
            .load(R.mipmap.placeholder)
            .apply(RequestOptions.circleCropTransform())
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .into(imageView)
    }
}

/**
 * No transformation is applied, so the ImageView's own scale type decides how the image fits.
 */
fun Fragment.normalImages(url: String?, imageView: ImageView) {
    if (url != null && url != "") {
        Glide.with(this)
            .load(url)
            .error(R.mipmap.placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .into(imageView)
    } else {
        Glide.with(this)
            .load(R.mipmap.placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .into(imageView)
    }
}

fun Context.normalImages(url: String?, imageView: ImageView) {
    if (url != null && url != "") {
        Glide.with(this)
            .load(url)
            .error(R.mipmap.placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .into(imageView)
    } else {
        Glide.with(this)
            .load(R.mipmap.placeholder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .into(imageView)
    }
}
/**
 * Treats url as a local file path and loads it through a file Uri, so a missing or unreadable file
 * ends in the error placeholder.
 */
fun Fragment.roundImagesFromPath(url: String?, imageView: ImageView) {
    val cornerRadius = resources.getDimensionPixelSize(R.dimen.corner_radius)

    if (url != null && url != "") {
        Glide.with(this)
            .load(Uri.fromFile(File(url)))
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .error(R.mipmap.placeholder)
            .apply(options)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
    } else {
        Glide.with(this)
            .load(R.mipmap.placeholder)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .transition(DrawableTransitionOptions.withCrossFade())
            .apply(options)
            .into(imageView)
    }
}

/**
 * Converts the screen width to dp and divides it by the column width. For example, 1080px at
 * density 2.625 is 411.4dp, and with 180dp columns that gives 2.29, plus 0.5 is 2.79, truncated to
 * 2. A column width of 0 divides as a float and yields Int.MAX_VALUE.
 */
fun calculateNoOfColumns(
    context: Context, columnWidthDp: Int
): Int {
    val displayMetrics = context.resources.displayMetrics
    val screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
    return (screenWidthDp / columnWidthDp + 0.5).toInt() // +0.5 for correct rounding to int.
}
