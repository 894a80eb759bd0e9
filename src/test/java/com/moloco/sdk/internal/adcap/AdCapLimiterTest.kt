/*
 * Checks the remaining cap the limiter computes from records written straight into the store,
 * under each mix of daily and hourly limits, and for windows that are current, spent or dated
 * ahead.
 */
package com.moloco.sdk.internal.adcap

import com.moloco.sdk.internal.db.AdCapDao
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull

class AdCapLimiterTest {
    private val dao = AdCapDao()
    private val now = System.currentTimeMillis()

    private fun remaining(dailyLimit: Int?, hourlyLimit: Int?, placementId: String = "p") =
        runBlocking { AdCapLimiter(placementId, dailyLimit, hourlyLimit, dao).getRemainingCap() }

    @Test
    fun remainingCap() {
        dao.updateLastShown("p", now)
        // With one show in both windows, limits of 3 and 2 leave the smaller remainder, 1; a null
        // limit drops out, and two null limits give null.
        assertEquals(1, remaining(3, 2))
        assertEquals(2, remaining(3, null))
        assertEquals(1, remaining(null, 2))
        assertNull(remaining(null, null))
        assertEquals(0, remaining(null, 0))
    }

    @Test
    fun shownAds() {
        // At exactly one hour old, the hourly window counts as spent, while the daily window still
        // counts this show.
        dao.updateLastShown("p", now - 3_600_000L)
        assertEquals(2, remaining(null, 2))
        assertEquals(4, remaining(5, null))
        runBlocking { AdCapLimiter("p", 5, 2, dao).updateTimestamp() }
        assertEquals(1, remaining(null, 2))
        assertEquals(3, remaining(5, null))
        dao.updateLastShown("day", now - 86_400_000L)
        dao.updateLastShown("future", now + 60_000L)
        assertEquals(5, remaining(5, 5, "day"))
        assertEquals(5, remaining(5, 5, "future"))
    }
}
