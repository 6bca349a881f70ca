package com.quavedor.common.error

/**
 * Listener notified with an error code
 */
interface ErrorCodeListener {
    /**
     * Receives the raw integer code; no range is enforced here.
     */
    fun onErrorCode(code: Int)
}
