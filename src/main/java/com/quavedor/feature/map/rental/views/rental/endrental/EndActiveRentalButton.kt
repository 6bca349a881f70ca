package com.quavedor.feature.map.rental.views.rental.endrental

import android.content.Context
import android.util.AttributeSet
import com.quavedor.common.hide
import com.quavedor.common.show
import com.quavedor.feature.map.rental.views.rental.RentalConfirmationView
import javax.inject.Inject

class EndActiveRentalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : RentalConfirmationView(context, attrs) {

    /**
     * Caches the last applied state so the button is shown or hidden only on a real change.
     * Because it starts false, an initial setupVisibility(false) does nothing.
     */
    private var visible = false

    @Inject
    lateinit var presenter: dagger.Lazy<EndRentalPresenter>

    override fun createPresenter() = presenter.get()

    override fun setupVisibility(visible: Boolean) {
        if (this.visible != visible) {
            this.visible = visible
            if (visible) {
                show()
            } else {
                hide()
            }
        }
    }
}
