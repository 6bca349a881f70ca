/*
 * Forwards every bottom sheet state change to an Observable emitter as its integer state and
 * ignores slide progress.
 */
package com.quavedor.common.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.ObservableEmitter

class BottomSheetStateListener(
  private val emitter: ObservableEmitter<in Int>
) : BottomSheetBehavior.BottomSheetCallback() {
  override fun onStateChanged(bottomSheet: View, newState: Int) {

    emitter.onNext(newState)
  }

  override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
