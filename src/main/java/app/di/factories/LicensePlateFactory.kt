package app.di.factories

import com.quavedor.licenseplate.LicensePlate

/**
 * A null plateNumber gives null; otherwise kana keeps the raw input and number may be null.
 */
fun createLicensePlate(plateNumber: String?, rentableId: Int, systemId: String): LicensePlate? {
    return plateNumber?.let {
        LicensePlate(
            number = LicensePlateMatcherHolder.matcher(it, rentableId, systemId),
            kana = it
        )
    }
}
