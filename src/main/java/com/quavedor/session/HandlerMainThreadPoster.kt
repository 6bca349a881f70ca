/*
 * Posts work to the main looper's queue from any thread.
 */
package com.quavedor.session

import android.os.Handler
import android.os.Looper

class HandlerMainThreadPoster : MainThreadPoster {
    private val handler = Handler(Looper.getMainLooper())

    override fun post(runnable: Runnable): Boolean {
        // Returns false when the runnable could not be queued, for example because the looper is
        // quitting.
        return handler.post(runnable)
    }
}
