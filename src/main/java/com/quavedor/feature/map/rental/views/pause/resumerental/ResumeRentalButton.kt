/*
 * Resume-rental button that asks for confirmation using its string resources. It supplies a single
 * Unit as input, animates in or out when its visibility changes, and shows action errors through
 * ErrorRenderer.
 */
package com.quavedor.feature.map.rental.views.pause.resumerental

import android.content.Context
import android.util.AttributeSet
import com.quavedor.common.animateIn
import com.quavedor.common.animateOut
import com.quavedor.common.error.ErrorRenderer
import com.quavedor.feature.map.confirmation.ConfirmationDialogView
import io.reactivex.Maybe
import space.electra.R

class ResumeRentalButton
    : ConfirmationDialogView<Unit>, ErrorRenderer {

    override val messageRes = R.string.confirmation__resume_rental__message
    override val confirmationTitleRes = R.string.confirmation__resume_rental__title
    override val confirmRes = R.string.confirmation__resume_rental__confirm

    lateinit var presenter: dagger.Lazy<ResumeRentalPresenter>

    override fun createPresenter() = presenter.get()
    // Emits Unit once, so the action can proceed without any user choice.
    override fun getInputSource(): Maybe<Unit> = Maybe.just(Unit)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Holds the last requested visibility; because it starts false, an initial
    // setupVisibility(false) runs no animation.
    private var visible = false

    override fun setupVisibility(visible: Boolean) {
        // Repeated calls with the same value are skipped; for example, true, true, false animates
        // in once and out once.
        if(this.visible == visible) return
        this.visible = visible
        if (visible) {
            animateIn()
        } else {
            animateOut()
        }
    }

    override fun onRentalActionError(throwable: Throwable) {
        renderThrowable(throwable)
    }
}
