/*
 * Exposes a stream of optional string results for subscribers to observe.
 */
package com.quavedor.register.core.data

import com.quavedor.common.Optional
import io.reactivex.Observable

interface ResultSource {

    val results: Observable<Optional<String>>
}
