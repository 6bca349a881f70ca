package com.quavedor.common

import com.hbb20.CountryCodePicker
import io.reactivex.Observable

/** Emits the ISO code of the selected country, then of each country the user picks. */
fun CountryCodePicker.rxCountrySelected(): Observable<String> = Observable.create { emitter ->
    setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener {
        override fun onCountrySelected() = emitter.onNext(selectedCountryNameCode)
    })
    emitter.setCancellable { setOnCountryChangeListener(null) }
    emitter.onNext(selectedCountryNameCode)
}
