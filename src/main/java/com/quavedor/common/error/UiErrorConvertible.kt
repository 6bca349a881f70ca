package com.quavedor.common.error

/**
 * describe() checks this first, so this mapping wins over the network fallbacks.
 */
interface UiErrorConvertible {
    /**
     * Transform into an ui error
     */
    fun toUiError(): UiError
}
