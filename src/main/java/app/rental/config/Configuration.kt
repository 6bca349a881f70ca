/*
 * Holds the top-level configuration that Gson fills from JSON: rental systems, vehicle models
 * keyed by Int, referral credits, registration verification steps and remote app variables. Every
 * property has a private setter, so other code can only read it, and any section missing from the
 * JSON stays null. Equality and hashing compare all five sections by value.
 */
package app.rental.config

import app.verification.VerificationStep
import com.google.gson.annotations.SerializedName

class Configuration {
    // Systems
    var systems: List<RentalSystem>? = null
        private set

    // Vehicles
    var vehicleModels: Map<Int, VehicleModel>? = null
        private set

    /**
     * Read from the JSON key refer_a_friend rather than from the property name.
     */
    @SerializedName("refer_a_friend")
    var referralCredits: ReferralCredits? = null
        private set

    var registrationSteps: List<VerificationStep>? = null
        private set

    var appVariables: RemoteAppVariables? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Configuration) return false

        if (systems != other.systems) return false
        if (vehicleModels != other.vehicleModels) return false
        if (referralCredits != other.referralCredits) return false
        if (registrationSteps != other.registrationSteps) return false
        if (appVariables != other.appVariables) return false

        return true
    }

    override fun hashCode(): Int {
        // Null sections contribute 0, so two configurations missing the same sections can still
        // hash alike.
        var result = systems?.hashCode() ?: 0
        result = 31 * result + (vehicleModels?.hashCode() ?: 0)
        result = 31 * result + (referralCredits?.hashCode() ?: 0)
        result = 31 * result + (registrationSteps?.hashCode() ?: 0)
        result = 31 * result + (appVariables?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Configuration(systems=$systems, vehicleModels=$vehicleModels, referralCredits=$referralCredits, registrationSteps=$registrationSteps, appVariables=$appVariables)"
    }
}
