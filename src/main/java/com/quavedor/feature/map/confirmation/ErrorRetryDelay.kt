package com.quavedor.feature.map.confirmation

import com.quavedor.common.emitWithDelay
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.Observables
import java.util.concurrent.TimeUnit

// Turns an error of the pre-action flow into partial changes emitted with a delay.
object ErrorRetryDelay : Function<Throwable, ObservableSource<out RentalActionButtonPresenter.PartialChange>> {
    /**
     * Passes a 3-second delay to emitWithDelay: the error comes at once and
     * DismissProgressAndError 3 seconds later, the order of handleRentalActionError.
     */
    override fun apply(throwable: Throwable): ObservableSource<out RentalActionButtonPresenter.PartialChange>
    =
            Observables.emitWithDelay(3,
                    TimeUnit.SECONDS,
                    RentalActionButtonPresenter.PartialChange.DismissProgressAndError,
                    RentalActionButtonPresenter.PartialChange.RentalButtonError(throwable))
}
