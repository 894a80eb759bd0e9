package com.moloco.sdk.internal.adcap

import com.moloco.sdk.internal.db.AdCapDao
import com.moloco.sdk.internal.db.AdCapRecord
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.TimeProvider
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * A class that keeps track of the placement's daily and hourly ad caps. The ad cap policy is defined for each placement as maximum number of ad impressions allowed per day and per hour.
 */
internal class AdCapLimiter(
    private val placementId: String,
    private val dailyLimit: Int?,
    private val hourlyLimit: Int?,
    private val dao: AdCapDao,
) : AdCapTracker {

    /**
     * Builds the record as seen now, without writing it back. A placement with no stored row
     * starts from a fresh record.
     */
    private suspend fun loadEntry(): AdCapRecord {
        val record = dao.getByPlacementId(placementId)
            ?: return AdCapRecord(placementId = placementId)

        // Read once so both window checks use the same instant.
        val now = TimeProvider.currentTimeMillis()

        // a timestamp in the future is treated as expired; 86_400_000 ms is one day, 3_600_000 ms is one hour
        val isDailyExpired = record.dailyTimestamp?.let { it > now || now - it >= 86_400_000L } ?: false
        val isHourlyExpired = record.hourlyTimestamp?.let { it > now || now - it >= 3_600_000L } ?: false

        return AdCapRecord(
            placementId = placementId,

            // if the daily cap is expired, reset the count and timestamp
            dailyCount = if (isDailyExpired) 0 else record.dailyCount,
            dailyTimestamp = if (isDailyExpired) null else record.dailyTimestamp,

            // if the hourly cap is expired, reset the count and timestamp
            hourlyCount = if (isHourlyExpired) 0 else record.hourlyCount,
            hourlyTimestamp = if (isHourlyExpired) null else record.hourlyTimestamp,
        )
    }

    /**
     * Null means neither limit is configured, so no cap applies.
     */
    override suspend fun getRemainingCap(): Int? {
        val record = loadEntry()
        // A missing limit counts as 0 here, but each value is returned only when its limit is set.
        // Overuse clamps to 0, e.g. limit 5 with count 7 gives 0.
        val remainingCapForDay = ((dailyLimit ?: 0) - record.dailyCount).coerceAtLeast(0)
        val remainingCapForHour = ((hourlyLimit ?: 0) - record.hourlyCount).coerceAtLeast(0)
        // With both set, e.g. daily 10 with count 4 leaves 6 and hourly 3 with count 1 leaves 2,
        // so 2 is returned.
        return when {
            // if both caps are set, return the minimum of the two caps
            hourlyLimit != null && dailyLimit != null -> min(remainingCapForDay, remainingCapForHour)
            // if only the daily cap is set, return the daily cap
            dailyLimit != null -> remainingCapForDay
            // if only the hourly cap is set, return the hourly cap
            hourlyLimit != null -> remainingCapForHour
            // if neither cap is set, return null
            else -> null
        }
    }

    /**
     * Only the show time is written; counts are not changed here.
     */
    override suspend fun updateTimestamp() {
        withContext(scope().coroutineContext) {
            // Update the last shown timestamp
            dao.updateLastShown(placementId, TimeProvider.currentTimeMillis())
        }
    }
}
