/*
 * RxJava mapper that adds a fixed offset to each index; for example, offset 2 maps 3 to 5.
 */
package com.quavedor.feature.map.rental.views.hubselected

import io.reactivex.functions.Function

internal class IndexOffsetFunction(private val offset: Int) : Function<Int, Int> {

    override fun apply(it: Int): Int = offset + it
}
