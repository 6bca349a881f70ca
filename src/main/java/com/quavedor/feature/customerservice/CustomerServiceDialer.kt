/*
 * Turns a CustomerServiceData value into an action on the activity that ActivityProvider reports
 * as current. A single number is dialed directly, and a list opens CustomerServiceBottomSheet in
 * that activity's fragment manager. NoCustomerService only writes a debug log. When no activity is
 * current, nothing happens.
 */
package com.quavedor.feature.customerservice

import androidx.fragment.app.FragmentActivity
import com.quavedor.common.dialPhoneNumber
import app.injection.ActivityProvider

class CustomerServiceDialer(
    currentCustomerServiceSelector: CustomerServiceSelector,
    private val currentActivityProvider: ActivityProvider
) {


    private fun dialCustomerService(callCustomerServiceData: CustomerServiceData) {
        fun call(customerServiceData: CustomerServiceData) {
            when (customerServiceData) {
                is CustomerServiceData.SingleCustomerService -> currentActivityProvider.getCurrentActivity()
                    ?.dialPhoneNumber(customerServiceData.formattedPhoneNumber)
                // There is nothing to dial, so the value is only logged.
                CustomerServiceData.NoCustomerService ->
                    timber.log.Timber.d("Tried to dial $customerServiceData phone number")
                is CustomerServiceData.CustomerServicesList -> {
                    // The current activity must be a FragmentActivity or null, because any other
                    // type makes this cast throw ClassCastException.
                    val fragmentActivity =
                        currentActivityProvider.getCurrentActivity() as FragmentActivity?
                    fragmentActivity?.let {
                        val bottomSheetDialog =
                            CustomerServiceBottomSheet.newInstance(customerServiceData.list)
                        bottomSheetDialog.show(
                            fragmentActivity.supportFragmentManager,
                            "Tag:MultipleServicesPhoneNumberDialerBottomSheetDialog"
                        )

                    }
                }
            }
        }
        call(callCustomerServiceData)
    }

    /**
     * Public entry point; it forwards the value unchanged.
     */
    fun dial(callCustomerServiceData: CustomerServiceData) {
        dialCustomerService(callCustomerServiceData)
    }

}
