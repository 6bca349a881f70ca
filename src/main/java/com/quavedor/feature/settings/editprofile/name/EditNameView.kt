/*
 * Contract the presenter binds to: three name text streams and submit clicks go in, and render is
 * the single output.
 */
package com.quavedor.feature.settings.editprofile.name

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface EditNameView : MvpView {
    fun render(viewState: NameViewState)

    fun submitClicks(): Observable<Unit>

    val firstNameText: Observable<CharSequence>

    val middleNameText: Observable<CharSequence>

    val lastNameText: Observable<CharSequence>
}
