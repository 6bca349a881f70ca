/*
 * Three outcomes of a service lookup: one formatted number, several named numbers, or none.
 */
package com.quavedor.feature.customerservice

sealed class CustomerServiceData {
    data class SingleCustomerService(val formattedPhoneNumber: String) : CustomerServiceData()
    data class CustomerServicesList(val list: List<ServicePhoneNumber>) : CustomerServiceData()
    object NoCustomerService : CustomerServiceData()
}
