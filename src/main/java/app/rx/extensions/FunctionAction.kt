/*
 * Adapts a Kotlin lambda to the RxJava Action interface by calling it from run.
 */
package app.rx.extensions

import io.reactivex.functions.Action

internal class FunctionAction(private val action: (() -> Unit)) : Action {
    override fun run() {
        action()
    }
}
