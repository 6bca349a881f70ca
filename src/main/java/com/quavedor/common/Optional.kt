package com.quavedor.common

/**
 * Represents an optional value.
 *
 */
sealed class Optional<out T : Any> {

    /**
     * The optional value wrapped.
     *
     * @return the wrapped value or `null`.
     */
    abstract fun getOrNull(): T?

    /**
     * Represents the absence of a value.
     */
    object None : Optional<Nothing>() {
        // None is a single instance usable as any Optional through covariance.
        override fun getOrNull(): Nothing? = null
    }

    /**
     * Represents a present value.
     *
     * @param value the wrapped not `null` value.
     */
    data class Some<out T : Any>(val value: T) : Optional<T>() {
        /**
         * Never holds null because T is bounded by Any.
         */
        override fun getOrNull() = value
    }

    /**
     * Returns the wrapped value or `null`.
     */
    fun toNullable() = getOrNull()

    fun unwrap() = getOrNull()

    fun <R : Any> map(transform: (T) -> R): Optional<R> = getOrNull()?.let { Some(transform(it)) } ?: None
}

// For `(value) ->` destructuring of an Optional; Some's own data-class component1 is the same.
operator fun <T : Any> Optional<T>.component1(): T? = getOrNull()
