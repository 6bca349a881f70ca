/*
 * Shows a bottom sheet that lists several customer service phone numbers and dials the one the
 * user taps. newInstance stores the list in the fragment arguments, which the framework keeps
 * across recreation. onViewCreated reads the list back lazily and hands it to the adapter. The
 * adapter's listener calls dialPhoneNumber with the chosen formatted number.
 */
package com.quavedor.feature.customerservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.quavedor.common.dialPhoneNumber
import com.quavedor.common.requireParcelableArrayList
import com.quavedor.common.viewBinding
import app.ui.binding.RecyclerContainerBinding as BottomSheetServiceChooserBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import space.electra.R

class CustomerServiceBottomSheet : BottomSheetDialogFragment() {

    companion object {
        private const val SERVICE_NUMBERS_EXTRA = "key:service_numbers"

        fun newInstance(servicePhoneNumbers: List<ServicePhoneNumber>): CustomerServiceBottomSheet {
            val customerServiceBottomSheet = CustomerServiceBottomSheet()
            customerServiceBottomSheet.arguments = bundleOf(
                SERVICE_NUMBERS_EXTRA to servicePhoneNumbers
            )
            return customerServiceBottomSheet
        }
    }

    /**
     * Wraps the view inflated in onCreateView through the binding's bind function.
     */
    val binding by viewBinding(BottomSheetServiceChooserBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottom_sheet_service_chooser, container, false)
    }

    /**
     * Read from the arguments set by newInstance on first access, which happens in onViewCreated.
     */
    private val servicePhoneNumbers: ArrayList<ServicePhoneNumber> by lazy {
        requireArguments().requireParcelableArrayList(SERVICE_NUMBERS_EXTRA)
    }

    /**
     * Built once per fragment instance, so a recreated view reuses the same adapter and listener.
     */
    private val adapter by lazy {
        ServicePhoneNumberAdapter(object :
            ServicePhoneNumberListener {
            override fun onPhoneNumberSelected(phoneNumber: ServicePhoneNumber) {
                requireContext().dialPhoneNumber(phoneNumber.formattedPhoneNumber)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigning phoneNumbers makes the adapter redraw every row.
        binding.recyclerView.adapter = adapter.apply {
            phoneNumbers = servicePhoneNumbers
        }
    }

}
