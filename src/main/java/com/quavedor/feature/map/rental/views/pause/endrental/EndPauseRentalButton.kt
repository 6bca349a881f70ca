/*
 * Confirmation button for ending a paused rental; it builds its presenter from an injected lazy
 * and shows or hides itself without animation.
 */
package com.quavedor.feature.map.rental.views.pause.endrental

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.quavedor.feature.map.rental.views.rental.RentalConfirmationView

class EndPauseRentalButton
    : RentalConfirmationView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    // Must be assigned before createPresenter runs; the presenter itself is built on the first
    // get().
    lateinit var presenter: dagger.Lazy<EndPauseRentalPresenter>

    override fun createPresenter() = presenter.get()

    override fun setupVisibility(visible: Boolean) {
        visibility = if(visible) View.VISIBLE else View.GONE
    }
}
