/*
 * Declares a single read-only token string for implementers to expose.
 */
package com.quavedor.register.core.data

interface TokenHolder {
    val token: String
}
