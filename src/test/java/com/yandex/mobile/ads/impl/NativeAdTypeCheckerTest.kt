/*
 * Checks which layouts and asset groups the type checker reports for ads built from chosen assets
 * and response types.
 */
package com.yandex.mobile.ads.impl

import com.yandex.mobile.ads.impl.NativeResponseType.CONTENT
import com.yandex.mobile.ads.impl.NativeResponseType.MEDIA
import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class NativeAdTypeCheckerTest {
    @Test
    fun layout() {
        val content = NativeAdTypeChecker(NativeAdAssets(title = "t", video = "v"), CONTENT)
        assertTrue(content.isContentLayout() && content.canRenderAsCard())
        val media = NativeAdTypeChecker(NativeAdAssets(title = "t", image = NativeAdImage("large"), video = "v"), MEDIA)
        assertTrue(media.canRenderAsCard() && !media.isFlexible())
        // An image with no title is expected to fail the card check.
        assertFalse(NativeAdTypeChecker(NativeAdAssets(image = NativeAdImage("wide")), CONTENT).canRenderAsCard())
    }

    @Test
    fun assets() {
        val empty = NativeAdTypeChecker(NativeAdAssets(), MEDIA)
        assertFalse(empty.hasAdContent() || empty.hasRequiredAssets() || empty.hasExtraAssets() || empty.hasTextualAssets())
        // A feedback image, even with a null size, counts as an extra asset but not as ad content.
        val feedback = NativeAdTypeChecker(NativeAdAssets(feedback = NativeAdImage(null)), MEDIA)
        assertTrue(feedback.hasExtraAssets() && !feedback.hasAdContent())
        // A rating alone is enough to pass both the textual and the required asset checks.
        val rating = NativeAdTypeChecker(NativeAdAssets(rating = 4.5f), MEDIA)
        assertTrue(rating.hasTextualAssets() && rating.hasRequiredAssets())
    }
}
