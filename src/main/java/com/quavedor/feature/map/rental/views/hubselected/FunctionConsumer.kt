/*
 * Adapts a plain (Int) -> Unit function into an RxJava Consumer that calls it for each value.
 */
package com.quavedor.feature.map.rental.views.hubselected

import io.reactivex.functions.Consumer

internal class FunctionConsumer(private val function: (Int) -> Unit) : Consumer<Int> {

    override fun accept(t: Int) {
        function(t)
    }
}
