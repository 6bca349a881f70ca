/*
 * Registers the Cyprus motorcycle plate with the license plate framework by returning the shared
 * MotorcyclePlate factory as its drawer.
 */
package com.quavedor.licenseplate.cyprus.motorcycle

import com.quavedor.licenseplate.LicensePlateProvider

class InitProvider: LicensePlateProvider() {
    private val factory = MotorcyclePlate.Factory

    override fun createDrawer(): MotorcyclePlate.Factory {
        return factory
    }
}
