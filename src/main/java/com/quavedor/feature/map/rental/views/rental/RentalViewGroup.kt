/*
 * Shows the rental top sheet, either hidden or expanded with a running rental timer, as the
 * presenter's states dictate. The presenter comes from an injected lazy provider, so injection
 * must finish before `createPresenter` runs.
 */
package com.quavedor.feature.map.rental.views.rental

import android.content.Context
import android.util.AttributeSet
import app.config.map.DefaultConfig
import app.injection.BindingMvpLayout
import app.rental2.RentalStatus
import app.ui.binding.RentalTopSheetBinding
import com.quavedor.common.viewBinding
import com.quavedor.common.view.TopSheetBehavior
import javax.inject.Inject

internal class RentalViewGroup(context: Context, attrs: AttributeSet) :
        BindingMvpLayout<RentalView, RentalPresenter, RentalTopSheetBinding>(context, attrs),
        RentalView {

  override fun createPresenter(): RentalPresenter = presenter.get()

  override fun getMvpView(): RentalViewGroup = this

  @Inject
  lateinit var presenter: dagger.Lazy<RentalPresenter>

  override val binding: RentalTopSheetBinding by viewBinding(RentalTopSheetBinding::inflate)
  private val behaviour: TopSheetBehavior<RentalViewGroup> by lazy { TopSheetBehavior.from(this) }

  override fun renderState(viewState: RentalViewState) {
    when (viewState) {
      RentalViewState.Hidden -> {
        behaviour.setState(5) // hidden
      }
      is RentalViewState.Rental -> {
        behaviour.setState(3) // expanded
        bindRental(viewState.rentalStatusLocalTime)
      }
    }
  }

  /**
   * Hides the sheet before the superclass attach step, so it starts out hidden until a `Rental`
   * state expands it.
   */
  override fun onAttachedToWindow() {
    behaviour.setState(5) // hidden
    super.onAttachedToWindow()
  }

  /**
   * Feeds the rental duration, its `systemMillis` and the default config's data source to the time
   * view's count-up, which restarts on each `Rental` state.
   */
  private fun bindRental(rentalStatus: RentalStatus)
      = binding.rentalTimeLayout.rentalTimeView.startCountUp(
          rentalStatus.duration,
          DefaultConfig.instance.dataSource,
          rentalStatus.systemMillis)
}
