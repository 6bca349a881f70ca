/*
 * Supplies a Maybe emitting at most one resolvable location settings exception.
 */
package com.quavedor.location

interface ResolvableErrorSource {
    val resolvableErrors: io.reactivex.Maybe<AndroidLocationResolvableException>
}
