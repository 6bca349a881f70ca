/*
 * Navigation arguments that carry a single loadExpired flag, written to and read back from a
 * Bundle under the key "loadExpired".
 */
package com.quavedor.offer.flexibleoffer.contract

import android.os.Bundle
import androidx.navigation.NavArgs

data class ContractsFragmentArgs(val loadExpired: Boolean=false) :
        NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("loadExpired", this.loadExpired)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContractsFragmentArgs {
            bundle.setClassLoader(ContractsFragmentArgs::class.java.classLoader)
            val __loadExpired : Boolean
            // A bundle without the key yields false, so a missing argument behaves the same as the
            // constructor default.
            if (bundle.containsKey("loadExpired")) {
                __loadExpired = bundle.getBoolean("loadExpired")
            } else {
                __loadExpired = false
            }
            return ContractsFragmentArgs(__loadExpired)
        }
    }
}
