package com.moloco.sdk.internal.db

/**
 * The ads a placement showed in its current day and hour, with the starts of those windows.
 */
internal data class AdCapRecord(
    val placementId: String,
    val dailyCount: Int = 0,
    val dailyTimestamp: Long? = null,
    val hourlyCount: Int = 0,
    val hourlyTimestamp: Long? = null,
)
