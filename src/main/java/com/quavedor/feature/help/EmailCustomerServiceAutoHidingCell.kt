/*
 * A self-configuring list row that shows a customer-service email entry and opens an email to that
 * address on tap, or collapses entirely when the address resource is blank.
 */
package com.quavedor.feature.help

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import org.jetbrains.anko.dimen
import org.jetbrains.anko.email
import space.electra.R

class EmailCustomerServiceAutoHidingCell constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs) {

  // Hidden when no customer service address is configured.
  init {
    val emailAddress = context.getString(R.string.help__email_customer_service__address)
    if (emailAddress.isNotBlank()) bindEmailAddress(emailAddress) else visibility = View.GONE
  }

  private fun bindEmailAddress(emailAddress: String) {
    // Attaches the row layout's views to this LinearLayout itself, so the gravity, height and
    // orientation set below lay them out.
    inflate(context, R.layout.item_email_customer_service, this)

    gravity = Gravity.CENTER_VERTICAL
    minimumHeight = context.dimen(R.dimen.list_item_minimum_height_material)
    orientation = HORIZONTAL
    setOnClickListener { context.email(emailAddress) }
  }
}
