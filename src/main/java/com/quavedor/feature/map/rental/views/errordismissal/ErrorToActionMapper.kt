/*
 * Converts a failed checkout or pause into one RentalActionError emission, so onErrorResumeNext
 * continues with a result instead of the error.
 */
package com.quavedor.feature.map.rental.views.errordismissal

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

object ErrorToActionMapper : Function<Throwable, ObservableSource<out RentalAction>> {
    override fun apply(throwable: Throwable) = Observable.just(RentalAction.RentalActionError(throwable))
}
