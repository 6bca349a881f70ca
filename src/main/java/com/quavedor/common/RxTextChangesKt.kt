package com.quavedor.common

import com.quavedor.common.view.SixDigitsCodeEditText
import io.reactivex.Observable
import io.reactivex.functions.Cancellable

/**
 * Provides an [Observable] which emits new values on text changes.
 * Once an observer of it is disposed, it removes its internal listener
 * from `this`.
 */
fun SixDigitsCodeEditText.rxTextChanges(): Observable<String> {
    return Observable.create<String> { emitter ->
        val listener = CodeChangeListener(emitter)

        // Removing the listener on dispose stops the view from holding the emitter.
        emitter.setCancellable(object : Cancellable {
            override fun cancel() {
                removeTextChangeListener(listener)
            }
        })

        // Each subscriber registers its own listener.
        addTextChangeListener(listener)
    }
}
