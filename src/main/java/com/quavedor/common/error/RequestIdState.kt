package com.quavedor.common.error

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Holds a request_id and passes it to the target of a dialog
 **/
class RequestIdState() {
    private var requestId: Int? = null

    /**
     * Notify the target of the request id
     */
    fun notifyListener(target: Fragment?) {
        target ?: return
        requestId?.let {
            (target as ErrorCodeListener).onErrorCode(it)
        }
    }

    /**
     * Restore a request_id from savedInstanceState
     */
    fun restore(savedInstanceState: Bundle) {
        // getInt returns 0 for a missing key, so 0 means no id. A saved id of 0 comes back as
        // null.
        requestId = savedInstanceState.getInt("key:request_id").takeIf { it != 0 }
    }

    /**
     * Save a request id inside outState
     */
    fun save(outState: Bundle) {
        // Nothing is written when there is no id, so restore then yields null.
        requestId?.also {
            outState.putInt("key:request_id", it)
        }
    }
}
