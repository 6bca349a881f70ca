/*
 * One submit snapshot: whether every point is switched on, plus the signature text.
 */
package com.quavedor.feature.register.motorvehiclereport

data class MotorVehicleReportUserData(
    val allPointsChecked: Boolean,
    val signature: String
)
