package com.moloco.sdk.internal.adcap

/**
 * Tracks the ads a placement shows against its ad caps.
 */
internal interface AdCapTracker {
    /**
     * Null means no cap applies; zero means the cap is spent.
     */
    suspend fun getRemainingCap(): Int?

    suspend fun updateTimestamp()
}
