/*
 * Adapts a Kotlin lambda to RxJava's Cancellable, running it on cancel.
 */
package app.directions

import io.reactivex.functions.Cancellable

internal class CancelAction(private val onCancel: () -> Unit) : Cancellable {

  override fun cancel() {
    onCancel.invoke()
  }
}
