/*
 * Loading overlay that fades in with a message while a rental activity is transitioning, and fades
 * out once the activity is idle. Dagger fills a lazy presenter, which the base layout obtains
 * through createPresenter. That presenter then delivers LoadingState values to renderState, which
 * picks the animation and the text.
 */
package com.quavedor.feature.map.rental.views.loading

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import app.ui.binding.LoadingOverlayBinding
import app.checkout.RentalActivity
import app.injection.BindingMvpLayout
import com.quavedor.common.ViewBindingProperty
import com.quavedor.common.viewBinding
import javax.inject.Inject
import space.electra.R

class LoadingOverlayViewGroup(context: Context, attrs: AttributeSet) :
        BindingMvpLayout<LoadingView, LoadingPresenter, LoadingOverlayBinding>(context, attrs), LoadingView {

    private val bindingDelegate: ViewBindingProperty<LoadingOverlayViewGroup, LoadingOverlayBinding>
            = viewBinding(LoadingOverlayBinding::inflate)

    override val binding: LoadingOverlayBinding by bindingDelegate

    @Inject
    lateinit var presenter: dagger.Lazy<LoadingPresenter> // will B provided by LoadingOverlaySubComponent

    override fun getMvpView(): LoadingView = this

    /**
     * Resolves the lazy presenter at this point, so injection must already have run; reading the
     * lateinit field before that throws.
     */
    override fun createPresenter(): LoadingPresenter = presenter.get()

    /**
     * Fade-in over 300 ms. Its listener sets the overlay itself VISIBLE as the fade starts,
     * because a previous hide leaves it GONE.
     */
    private val showAnimation: AlphaAnimation = AlphaAnimation(0.0f, 1.0f).apply {
        duration = 300
        setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
            }

            override fun onAnimationStart(animation: Animation) {
                visibility = View.VISIBLE
            }

        })
    }

    /**
     * Fade-out over 300 ms. The overlay turns GONE only when the fade ends, so it stays visible
     * while fading.
     */
    private val hideAnimation: AlphaAnimation = AlphaAnimation(1.0f, 0.0f).apply {
        duration = 300
        setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationRepeat(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation) {
            }


        })
    }


    /**
     * Cancels any running fade first, such as a half-finished hide, before the fade-in starts.
     */
    private fun startShowAnimation() {
        animation?.cancel()
        startAnimation(showAnimation)
    }

    private fun startHideAnimation() {
        animation?.cancel()
        startAnimation(hideAnimation)
    }

    /**
     * Each distinct Transitioning value restarts the fade-in from fully transparent. For example,
     * Pausing followed by EndingRental fades in again with the ending text.
     */
    override fun renderState(state: LoadingState) {
        when (state) {
            is LoadingState.Transitioning -> {
                startShowAnimation()
                // StartingRental, InstantRentalStarting and StartingDirectRental share the
                // rental-starting text. Any other activity logs at debug level and gets empty
                // text, while the overlay still fades in.
                binding.loadingOverlay.loadingText.text = when (state.transitionActivity) {
                    is RentalActivity.StartingReservation -> context.getString(R.string.activity__reservation_starting)
                    is RentalActivity.ReservationState.CancellingReservation -> context.getString(R.string.activity__reservation_canceling)
                    is RentalActivity.ReservationState.StartingRental,
                    is RentalActivity.InstantRentalStarting,
                    is RentalActivity.StartingDirectRental -> context.getString(R.string.activity__rental_starting)
                    is RentalActivity.RentalPhase.Pausing -> context.getString(R.string.activity__rental_pausing)
                    is RentalActivity.RentalPhase.Resuming -> context.getString(R.string.activity__rental_resuming)
                    is RentalActivity.RentalPhase.EndingRental -> context.getString(R.string.activity__rental_ending)
                    else -> {
                        timber.log.Timber.d("Unknown transition state, please provide proper string in LoadingOverlayViewGroup")
                        ""
                    }
                }
            }
            is LoadingState.Idle -> {
                // Idle leaves the last text in place; the next Transitioning overwrites it.
                startHideAnimation()
            }
        }
    }
}
