/*
 * Forwards every code passed to onFullTextChanged to the Rx emitter as its next item; only this
 * module can construct it.
 */
package com.quavedor.common

import com.quavedor.common.view.SixDigitsCodeEditText
import io.reactivex.ObservableEmitter

class CodeChangeListener internal constructor(
    private val emitter: ObservableEmitter<String>
) : SixDigitsCodeEditText.TextChangeListener {

    override fun onFullTextChanged(code: String) {
        emitter.onNext(code)
    }
}
