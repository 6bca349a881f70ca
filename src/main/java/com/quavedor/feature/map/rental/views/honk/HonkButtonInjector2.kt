/*
 * Dagger AndroidInjector contract for HonkButton, with a Factory-based Builder.
 */
package com.quavedor.feature.map.rental.views.honk

import dagger.android.AndroidInjector

interface HonkButtonInjector2 : AndroidInjector<HonkButton> {

    interface Builder : AndroidInjector.Factory<HonkButton>
}
