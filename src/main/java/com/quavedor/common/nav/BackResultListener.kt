/*
 * Implemented by fragments that receive a result delivered after a pop.
 */
package com.quavedor.common.nav

import android.os.Bundle

interface BackResultListener {
    fun onBackResult(backResult: Bundle)
}
