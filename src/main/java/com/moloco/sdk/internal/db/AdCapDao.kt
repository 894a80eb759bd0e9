package com.moloco.sdk.internal.db

import java.util.concurrent.ConcurrentHashMap

/**
 * The store of one [AdCapRecord] per placement id, kept in memory for the life of the process.
 */
internal class AdCapDao {
    private val records = ConcurrentHashMap<String, AdCapRecord>()

    fun getByPlacementId(placementId: String): AdCapRecord? = records[placementId]

    fun updateLastShown(placementId: String, timestamp: Long) {
        // compute runs atomically per key, so concurrent shows of one placement are each counted
        // once.
        records.compute(placementId) { _, stored ->
            val record = stored ?: AdCapRecord(placementId = placementId)
            // Each window restarts on its own: shown at 0 and at 3_600_000 gives daily count 2,
            // hourly count 1.
            val (dailyCount, dailyTimestamp) = countShown(record.dailyCount, record.dailyTimestamp, timestamp, 86_400_000L)
            val (hourlyCount, hourlyTimestamp) = countShown(record.hourlyCount, record.hourlyTimestamp, timestamp, 3_600_000L)
            AdCapRecord(placementId, dailyCount, dailyTimestamp, hourlyCount, hourlyTimestamp)
        }
    }

    // a window unset, in the future, or its length old starts anew, the rule AdCapLimiter reads with
    private fun countShown(count: Int, start: Long?, timestamp: Long, length: Long): Pair<Int, Long> =
        if (start == null || start > timestamp || timestamp - start >= length) 1 to timestamp else count + 1 to start
}
