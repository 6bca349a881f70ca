/*
 * Turns a claim result into an OK dialog. A top-up shows a success title and a message formatted
 * with the added amount and the new balance. A plain claim shows the offer's title and description
 * on two lines, with an empty string standing in for either one when it is null. Both cases pass
 * the request code and use isCancelable to decide whether a dismiss listener is attached.
 */
package com.quavedor.offer.flexibleoffer

import com.quavedor.common.MessageConstructable
import com.quavedor.common.view.dialogs.OkDialog
import com.quavedor.offer.R

internal fun FlexibleOfferClaimResult.createDialog(
    requestCode: Int = -1,
    isCancelable: Boolean = false
): OkDialog =
    when (this) {
        is FlexibleOfferClaimResult.TopUpSuccess ->
            OkDialog.BUILDER.create(
                title = MessageConstructable.Res(R.string.credit_top_up__alert__success__title),
                message = MessageConstructable.ResWithArgs(
                    R.string.credit_top_up__alert__success__message,
                    topUpAmount.description,
                    newBalance.description
                ),
                withDismissListener = isCancelable,
                requestCode = requestCode
            )

        is FlexibleOfferClaimResult.OfferClaimSuccess ->
            OkDialog.BUILDER.create(
                title = MessageConstructable.Res(R.string.alert__buy_success__title),
                message = MessageConstructable.StringValue("${title ?: ""}\n${description ?: ""}"),
                withDismissListener = isCancelable,
                requestCode = requestCode
            )
    }
