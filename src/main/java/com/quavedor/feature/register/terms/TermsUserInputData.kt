/*
 * Carries one click's switch state to the presenter's validation.
 */
package com.quavedor.feature.register.terms

data class TermsUserInputData(
    val allPointsChecked: Boolean
)
