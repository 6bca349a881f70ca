/*
 * Contract the presenter binds to: two intent streams come in, and rendered view states go out.
 */
package com.quavedor.feature.register.motorvehiclereport

import com.hannesdorfmann.mosby3.mvp.MvpView
import io.reactivex.Observable

interface MotorVehicleReportView : MvpView {

    fun userInputs(): Observable<MotorVehicleReportUserData>

    fun continueClicks(): Observable<Unit>

    fun render(viewState: MotorVehicleReportViewState)
}
