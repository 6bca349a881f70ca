/*
 * Contract for accepting a result Bundle that is delivered on back navigation.
 */
package com.quavedor.common.nav

import android.os.Bundle

interface BackResultHandler {

    fun setBackResult(backResult: Bundle?)
}
