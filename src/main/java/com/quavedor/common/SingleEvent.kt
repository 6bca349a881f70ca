package com.quavedor.common

/**
 * Wrapper for content that is meant to be consumed only once.
 */
data class SingleEvent<out T>(private val content: T?) {

    /**
     * Declared outside the constructor, so it is excluded from equals and hashCode. It is not
     * synchronized.
     */
    private var handled = false

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandled(): T? {
        // Null content still marks the event handled.
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }

    /**
     * Returns true/false depending on [handled].
     */
    fun isHandled() = handled
}
