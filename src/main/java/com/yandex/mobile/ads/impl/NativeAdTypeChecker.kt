/*
 * Answers layout questions about a native ad by testing which of its assets are non-null; the
 * response type matters only through isContentCompatible, which needs a title and either a CONTENT
 * response or no video and no media preview.
 */
package com.yandex.mobile.ads.impl

class NativeAdTypeChecker(
    private val adAssets: NativeAdAssets,
    private val responseNativeType: NativeResponseType,
) {
    fun canRenderAsCard() = adAssets.title != null && (isContentCompatible() || isLargeOrWide())

    fun hasAdContent() = adAssets.title != null || hasMediaAssets()

    fun hasRequiredAssets() =
        adAssets.icon != null || adAssets.callToAction != null || hasTextualAssets()

    fun hasExtraAssets() = adAssets.feedback != null

    fun hasTextualAssets() = adAssets.advertiser != null ||
        adAssets.body != null ||
        adAssets.sponsored != null ||
        adAssets.reviewCount != null ||
        adAssets.rating != null

    fun isContentLayout() = isContentCompatible()

    /**
     * Since && binds tighter than ||, a large or wide image with no video or media preview passes
     * even without a title.
     */
    fun isFlexible() = isContentCompatible() || isLargeOrWide() && !hasMediaAssets()

    fun isLargeOrWide() = adAssets.image?.size == "large" || adAssets.image?.size == "wide"

    private fun hasMediaAssets() = adAssets.video != null || adAssets.mediaPreview != null

    private fun isContentCompatible() = adAssets.title != null &&
            (NativeResponseType.CONTENT == responseNativeType || !hasMediaAssets())
}
