package com.yandex.mobile.ads.impl

/**
 * The assets of a native ad; an asset the ad lacks is null.
 */
data class NativeAdAssets(
    val title: String? = null,
    val body: String? = null,
    val callToAction: String? = null,
    val advertiser: String? = null,
    val sponsored: String? = null,
    val reviewCount: String? = null,
    val rating: Float? = null,
    val icon: NativeAdImage? = null,
    val image: NativeAdImage? = null,
    val feedback: NativeAdImage? = null,
    val mediaPreview: NativeAdImage? = null,
    val video: String? = null,
)

/**
 * An image asset of a native ad, with its size such as "large" or "wide".
 */
data class NativeAdImage(val size: String?)
