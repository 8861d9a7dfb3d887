package com.taltenor.vanilla.radioapp.vo

import com.google.gson.annotations.SerializedName

/**
 * The station's app configuration from wp-json/wpb/v3/app-config. Gson fills it reflectively, so
 * a key missing from the JSON leaves its field null even where the Kotlin type is non-null.
 */
data class AppSettings(
    @SerializedName("info")
    val info: Info,
    /**
     * Playable streams and divider entries (dividerStatus 1) in display order.
     */
    @SerializedName("streams")
    val streams: List<Streams>,
    @SerializedName("links")
    val links: List<Links>,
    @SerializedName("ad_banner")
    val adBanner: AdBanner?,
    @SerializedName("breaking_news_category")
    val breakingNewsCategory: Category?,
    @SerializedName("alert_category")
    val alertCategory: Category?,
    @SerializedName("slider")
    val slider: Slider?,
    @SerializedName("promotional_graphic")
    val promotionalGraphic: PromotionalGraphic?,
    @SerializedName("content_template_urls")
    val contentTemplateUrls: ContentTemplateUrls
) {

    /**
     * Station details: the blog id, the toolbar logo and the contact entries of the More screen.
     */
    data class Info(
        @SerializedName("blog_id")
        val blogId: String,
        @SerializedName("header_logo")
        val headerLogo: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("email")
        val email: String?,
        @SerializedName("website")
        val website: String?
    )

    /**
     * A station, or a section label when dividerStatus is 1 (then only name is meaningful).
     */
    data class Streams(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String,
        @SerializedName("stream_url")
        val streamUrl: String?,
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("divider_status")
        val dividerStatus: Int,
        @SerializedName("now_playing_info_slug")
        val nowPlayingInfoSlug: String?,
        @SerializedName("social_links")
        val socialLinks: SocialLinks?
    )

    /**
     * An empty string counts as no link.
     */
    data class SocialLinks(
        @SerializedName("facebook")
        val facebook: String?,
        @SerializedName("twitter")
        val twitter: String?,
        @SerializedName("instagram")
        val instagram: String?,
        @SerializedName("youtube")
        val youtube: String?
    )

    /**
     * bannerType equal to the add_banner_type_wpb string selects the station's own banner at
     * bannerBin.url; any other type loads an ad unit, with secondaryAdUnitId as the backfill.
     */
    data class AdBanner(
        @SerializedName("banner_type")
        val bannerType: String?,
        @SerializedName("banner_bin")
        val bannerBin: BannerBin?,
        @SerializedName("ad_unit_id")
        val adUnitId: String?,
        @SerializedName("secondary_ad_unit_id")
        val secondaryAdUnitId: String?
    )

    data class BannerBin(
        @SerializedName("url")
        val url: String?
    )

    /**
     * A news category; the id is sent to the news feed as its categoryId.
     */
    data class Category(
        @SerializedName("id")
        val id: String?,
        @SerializedName("name")
        val name: String?
    )

    data class Slider(
        @SerializedName("hide_title")
        val hideTitle: Boolean,
        @SerializedName("slider_category")
        val sliderCategory: Category?,
        @SerializedName("post_count")
        val postCount: Int
    )

    data class PromotionalGraphic(
        @SerializedName("image_url")
        val imageUrl: String?,
        @SerializedName("link_url")
        val linkUrl: String?
    )

    data class ContentTemplateUrls(
        @SerializedName("feedback_url")
        val feedbackUrl: String?
    )
}
