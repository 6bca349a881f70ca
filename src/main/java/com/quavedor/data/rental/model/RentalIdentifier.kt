/*
 * Identifies what a rental is started from, a vehicle id or a QR code id, and turns either into a
 * key and value pair.
 */
package com.quavedor.data.rental.model

sealed class RentalIdentifier {
    data class VehicleIdentifier(
        val vehicleId: String?,
    ) : RentalIdentifier()

    /**
     * Has no constructor parameter and a private setter, so nothing shown here sets qrCodeId.
     */
    class QrCodeIdentifier : RentalIdentifier() {
        var qrCodeId: String? = null
            private set

        override fun toString() = "QrCodeIdentifier(qrCodeId=$qrCodeId)"

        /**
         * Equality depends only on qrCodeId, to match hashCode.
         */
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is QrCodeIdentifier -> false
            qrCodeId != other.qrCodeId -> false
            else -> true
        }

        override fun hashCode(): Int = qrCodeId?.hashCode() ?: 0
    }

    /**
     * For example, VehicleIdentifier("42") gives ("vehicle_id", "42"). A null id is passed through
     * as a null value.
     */
    fun toPair(): Pair<String, String?> = when (this) {
        is VehicleIdentifier -> "vehicle_id" to vehicleId
        is QrCodeIdentifier -> "qr_code_id" to qrCodeId
    }
}
