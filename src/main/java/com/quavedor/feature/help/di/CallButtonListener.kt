/*
 * Click handler that dials a system's formatted phone number from the clicked view's context.
 */
package com.quavedor.feature.help.di

import android.view.View
import com.quavedor.common.dialPhoneNumber

internal class CallButtonListener(private val item: SystemModel) : View.OnClickListener {
    override fun onClick(v: View) {
        v.context.dialPhoneNumber(item.formattedPhoneNumber)
    }
}
