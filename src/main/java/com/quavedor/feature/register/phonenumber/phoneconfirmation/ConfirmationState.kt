/*
 * Steps of code submission that the confirmation stream emits and the fragment renders.
 */
package com.quavedor.feature.register.phonenumber.phoneconfirmation

enum class ConfirmationState {
    IDLE,
    IN_PROGRESS,
    PHONE_CONFIRMED,
    ERROR_INVALID_CODE,
    ERROR_UNKNOWN
}
