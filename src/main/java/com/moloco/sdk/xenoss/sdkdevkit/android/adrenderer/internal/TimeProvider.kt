package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

/**
 * The clock the SDK reads time from: the system clock.
 */
internal object TimeProvider {
    /**
     * Wall-clock time can jump back, so AdCapDao restarts any window whose start lies ahead.
     */
    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
