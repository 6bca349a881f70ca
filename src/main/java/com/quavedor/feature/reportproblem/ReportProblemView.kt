/*
 * Supplies the presenter's four input streams (tag switches, description, photo list, send clicks)
 * and renders each combined state.
 */
package com.quavedor.feature.reportproblem

import android.net.Uri
import com.quavedor.common.model.SwitchTag
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

internal interface ReportProblemView : MvpView {

    fun getTagStates(): Observable<Map<SwitchTag, Boolean>>

    fun getDescription(): Observable<String>

    fun getPhotos(): Observable<List<Uri>>

    fun getSendClicks(): Observable<Unit>

    fun renderState(state: ReportProblemViewState)
}
