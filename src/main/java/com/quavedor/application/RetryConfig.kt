/*
 * Fixed retry settings: two retries and at most sixty seconds of waiting.
 */
package com.quavedor.application

class RetryConfig {
    fun getRetryCount() = 2L
    fun getMaxWaitSeconds() = 60L
}
