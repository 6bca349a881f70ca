package com.quavedor.licenseplate

/**
 * Helps to describe a license plate of a vehicle to the appropriate [LicensePlateView]
 *
 */
data class LicensePlate(val kind: String?, val number: String)
