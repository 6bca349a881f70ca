/*
 * Immutable snapshot of everything the help screen renders on one pass.
 */
package com.quavedor.feature.help

import com.quavedor.feature.customerservice.CustomerServiceData

data class HelpViewState(
    val customerServiceData: CustomerServiceData,
    val currentRental: HelpState,
    val otherCitiesAvailable: Boolean
)
