/*
 * Declares a Dagger subcomponent and its factory for injecting members into a PaymentMethodView.
 */
package com.quavedor.feature.payment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent
interface PaymentMethodViewInjector2 : AndroidInjector<PaymentMethodView> {

    @Subcomponent.Factory
    interface Builder : AndroidInjector.Factory<PaymentMethodView> {

    }
}
