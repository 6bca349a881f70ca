/*
 * Callback that receives the entry whose row the user tapped.
 */
package com.quavedor.feature.customerservice

interface ServicePhoneNumberListener {
    fun onPhoneNumberSelected(phoneNumber: ServicePhoneNumber)
}
