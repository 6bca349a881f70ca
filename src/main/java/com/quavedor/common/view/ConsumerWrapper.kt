/*
 * Adapts a Kotlin function into an RxJava Consumer, discarding its result.
 */
package com.quavedor.common.view

import io.reactivex.functions.Consumer

internal class ConsumerWrapper<T>(private val function: (T) -> Any?) : Consumer<T> {
  override fun accept(p1: T) {
    function(p1)
  }
}
