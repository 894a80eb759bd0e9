package com.yandex.mobile.ads.impl

/**
 * The type of native ad that a response holds.
 */
enum class NativeResponseType { CONTENT, APP_INSTALL, MEDIA }
