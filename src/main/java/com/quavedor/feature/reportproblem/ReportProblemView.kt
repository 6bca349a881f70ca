package com.quavedor.feature.reportproblem

import android.net.Uri
import com.quavedor.common.model.SwitchTag
import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

internal interface ReportProblemView : MvpView {

    /**
     * Each tag maps to whether it is switched on.
     */
    val tagStates: Observable<Map<SwitchTag, Boolean>>

    val description: Observable<String>

    val photos: Observable<List<Uri>>

    /**
     * Ignored until the other three streams have emitted.
     */
    val sendReportClicks: Observable<Unit>

    fun renderState(state: ReportProblemViewState)
}
