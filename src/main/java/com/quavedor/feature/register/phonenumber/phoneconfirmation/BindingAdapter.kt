/*
 * Maps an inflated view to its phone verification binding, passed to viewBinding as a plain
 * function object.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

import android.view.View
import app.ui.binding.PhoneVerificationBinding as FragmentRegisterPhoneConfirmationBinding

internal object BindingAdapter : (View) -> FragmentRegisterPhoneConfirmationBinding {
    override fun invoke(view: View) = FragmentRegisterPhoneConfirmationBinding.bind(view)
}
