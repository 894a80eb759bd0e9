/*
 * Records shows through a cap limiter on a fresh store and prints the remaining cap after none,
 * one and two, then prints the layout checks for a titled wide-image MEDIA ad and a video-only
 * CONTENT ad.
 */
import com.moloco.sdk.internal.adcap.AdCapLimiter
import com.moloco.sdk.internal.db.AdCapDao
import com.yandex.mobile.ads.impl.*
import kotlinx.coroutines.runBlocking

fun main() = runBlocking {
    val limiter = AdCapLimiter("banner", dailyLimit = 3, hourlyLimit = 2, dao = AdCapDao())
    for (shown in 0..2) {
        // No show is recorded before the first print, so the first line reads a placement that has
        // no record yet.
        if (shown > 0) limiter.updateTimestamp()
        println("$shown ads shown, remaining cap: ${limiter.getRemainingCap()}")
    }
    for (checker in listOf(
        NativeAdTypeChecker(NativeAdAssets(title = "T", image = NativeAdImage("wide")), NativeResponseType.MEDIA),
        NativeAdTypeChecker(NativeAdAssets(video = "v"), NativeResponseType.CONTENT),
    )) {
        println("card ${checker.canRenderAsCard()}, flexible ${checker.isFlexible()}, content ${checker.hasAdContent()}")
    }
}
