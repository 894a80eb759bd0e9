package com.moloco.sdk.internal.adcap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

// the one scope of this package, made once: the write of a shown ad runs in its context
private val adCapScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * Callers share this scope; with a SupervisorJob, one failing write does not cancel the others.
 */
internal fun scope() = adCapScope
