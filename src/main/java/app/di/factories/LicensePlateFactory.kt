package app.di.factories

import com.quavedor.licenseplate.LicensePlate

object LicensePlateFactory {
    /**
     * The plate keeps the raw number (empty when there is none); its kind, which picks the plate's
     * drawing, comes from the matcher and may be null.
     */
    fun createLicensePlate(number: String?, modelId: Int, systemId: String?): LicensePlate {
        return LicensePlate(
            kind = LicensePlateMatcherHolder.matcher(number, modelId, systemId.orEmpty()),
            number = number.orEmpty()
        )
    }
}
