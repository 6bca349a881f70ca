package com.quavedor.offer.flexibleoffer.contract

/**
 * Selects which ContractsApi call ContractsViewModel.fetchContracts makes.
 */
internal enum class ContractsLoadType {
    /** Loads expired contracts */
    Expired,

    /** Loads current contracts */
    Preview
}
