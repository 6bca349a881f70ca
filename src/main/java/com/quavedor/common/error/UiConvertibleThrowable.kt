package com.quavedor.common.error

/**
 * Used when we want a straightforward mapping for an exception to a UiError. The UiError is directly mapped.
 */
data class UiConvertibleThrowable(override val cause: Throwable?, private val uiError: UiError) : Throwable(cause), UiErrorConvertible {
    /**
     * Returns the error given at construction. The cause plays no part in the mapping.
     */
    override fun toUiError(): UiError {
        return uiError
    }
}
