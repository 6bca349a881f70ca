/*
 * Exposes bottom sheet state changes as an RxJava Observable, with one callback per subscriber.
 */
package com.quavedor.common.view

import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable

fun BottomSheetBehavior<*>.rxStateChanges(): Observable<Int> {
  return Observable.create { emitter ->
    io.reactivex.android.MainThreadDisposable.verifyMainThread()
    val callback = BottomSheetStateListener(emitter)
    // registered here, removed again once the subscription is cancelled
    this.addBottomSheetCallback(callback)
    emitter.setCancellable { this.removeBottomSheetCallback(callback) }
  }
}
