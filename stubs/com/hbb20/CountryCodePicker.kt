// Stand-in for the country code picker view (com.hbb20:ccp, no version served here): the members
// the app calls, written from its callers. Countries and their calling codes come from the served
// libphonenumber; names from the platform's locale data. A tap opens a plain list dialog.
package com.hbb20

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

open class CountryCodePicker(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface DialogEventsListener {
        fun onCcpDialogOpen(dialog: Dialog)
        fun onCcpDialogDismiss(dialogInterface: DialogInterface)
        fun onCcpDialogCancel(dialogInterface: DialogInterface)
    }

    fun interface OnCountryChangeListener {
        fun onCountrySelected()
    }

    private val phoneNumbers = PhoneNumberUtil.getInstance()
    private val label = TextView(context).also { addView(it) }
    private var carrierNumberEditText: EditText? = null
    private var dialogEventsListener: DialogEventsListener? = null
    private var countryChangeListener: OnCountryChangeListener? = null

    var dialogTextColor: Int = Color.BLACK
    var contentColor: Int = Color.BLACK
        set(value) {
            field = value
            label.setTextColor(value)
        }

    /** ISO 3166 code of the selected country, e.g. "DE". */
    var selectedCountryNameCode: String = defaultRegion()
        private set

    /** Calling code of the selected country without '+', e.g. "49". */
    val selectedCountryCode: String
        get() = phoneNumbers.getCountryCodeForRegion(selectedCountryNameCode).toString()

    val selectedCountryName: String
        get() = Locale("", selectedCountryNameCode).displayCountry

    /** Calling code followed by the digits of the registered number field, without '+'. */
    val fullNumber: String
        get() = selectedCountryCode + (carrierNumberEditText?.text?.toString().orEmpty()).filter { it.isDigit() }

    val fullNumberWithPlus: String
        get() = "+$fullNumber"

    init {
        showSelection()
        setOnClickListener { showCountryDialog() }
    }

    fun registerCarrierNumberEditText(editText: EditText) {
        carrierNumberEditText = editText
    }

    fun setDialogEventsListener(listener: DialogEventsListener?) {
        dialogEventsListener = listener
    }

    fun setOnCountryChangeListener(listener: OnCountryChangeListener?) {
        countryChangeListener = listener
    }

    /** Selects the first country with this calling code; an unknown code changes nothing. */
    fun setCountryForPhoneCode(phoneCode: Int) {
        val region = phoneNumbers.getRegionCodeForCountryCode(phoneCode)
        if (region != "ZZ") select(region)
    }

    /** Selects the country with this ISO code; an unknown code changes nothing. */
    fun setCountryForNameCode(nameCode: String?) {
        val region = nameCode?.uppercase(Locale.ROOT) ?: return
        if (region in phoneNumbers.supportedRegions) select(region)
    }

    private fun select(region: String) {
        selectedCountryNameCode = region
        showSelection()
        countryChangeListener?.onCountrySelected()
    }

    private fun showSelection() {
        label.text = "$selectedCountryNameCode +$selectedCountryCode"
    }

    private fun showCountryDialog() {
        val regions = phoneNumbers.supportedRegions.sortedBy { Locale("", it).displayCountry }
        val names = regions.map { "${Locale("", it).displayCountry} (+${phoneNumbers.getCountryCodeForRegion(it)})" }
        val dialog = AlertDialog.Builder(context)
            .setItems(names.toTypedArray()) { _, which -> select(regions[which]) }
            .setOnCancelListener { dialogEventsListener?.onCcpDialogCancel(it) }
            .setOnDismissListener { dialogEventsListener?.onCcpDialogDismiss(it) }
            .create()
        dialog.show()
        dialogEventsListener?.onCcpDialogOpen(dialog)
    }

    private fun defaultRegion(): String {
        val region = Locale.getDefault().country
        return if (region in PhoneNumberUtil.getInstance().supportedRegions) region else "US"
    }
}
