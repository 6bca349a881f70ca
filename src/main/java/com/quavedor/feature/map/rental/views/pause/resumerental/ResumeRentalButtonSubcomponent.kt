/*
 * Declares the Dagger Android injector for ResumeRentalButton, with its factory type.
 */
package com.quavedor.feature.map.rental.views.pause.resumerental

import dagger.android.AndroidInjector

interface ResumeRentalButtonSubcomponent : AndroidInjector<ResumeRentalButton> {
    interface ResumeRentalButtonBuilder : AndroidInjector.Factory<ResumeRentalButton>
}
