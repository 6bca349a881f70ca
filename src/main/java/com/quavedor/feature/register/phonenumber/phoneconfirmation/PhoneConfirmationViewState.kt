/*
 * One screen snapshot; the defaults are an Enabled resend and an IDLE confirmation.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

data class PhoneConfirmationViewState(val resendCodeState: ResendCodeState = ResendCodeState.Enabled,
                                      val confirmationState: ConfirmationState = ConfirmationState.IDLE)
