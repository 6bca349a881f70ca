/*
 * Turns the profile stream into payment view states. Each profile emission is mapped to the
 * profile's payment method, run through applyIoSchedulers, and handed to the view's render through
 * Mosby.
 */
package com.quavedor.feature.payment

import com.quavedor.common.Optional
import com.quavedor.common.applyIoSchedulers
import com.quavedor.data.profile.model.UserProfile
import app.profile.ProfileRepository
import com.hannesdorfmann.mosby3.mvi.MviBasePresenter
import io.reactivex.functions.Function

class PaymentPresenter(private val profileRepository: ProfileRepository) :
    MviBasePresenter<PaymentView, PaymentViewState>() {

    override fun bindIntents() {
        val viewState = profileRepository.userProfileStream
            .map(ProfileStateMapper)
            .applyIoSchedulers()
        subscribeViewState(viewState, ViewStateApplier)
    }

    private object ProfileStateMapper : Function<Optional<UserProfile>, PaymentViewState> {
        /**
         * When unwrap gives null, the state holds a null method, which the view shows as the
         * add-method empty state.
         */
        override fun apply(unwrappedProfile: Optional<UserProfile>) =
            PaymentViewState(unwrappedProfile.unwrap()?.paymentMethod)
    }

    private object ViewStateApplier : MviBasePresenter.ViewStateConsumer<PaymentView, PaymentViewState> {
        override fun accept(view: PaymentView, viewState: PaymentViewState) {
            view.render(viewState)
        }
    }
}
