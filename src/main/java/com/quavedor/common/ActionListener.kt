package com.quavedor.common

import io.reactivex.CompletableEmitter as i_2
import io.reactivex.CompletableOnSubscribe as j_2

// Adapts a Kotlin function to the callback interface.
private class ActionListener(
    private val action: (i_2) -> Unit
) : j_2 {

    /**
     * Every call goes straight to the wrapped function with the same argument.
     */
    override fun subscribe(emitter: i_2) = action(emitter)
}
