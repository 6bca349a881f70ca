/*
 * Groups remotely supplied app settings: a proximity check with a single hub threshold and the
 * check-out location accuracy setup. Gson fills both sections, and either stays null when absent
 * from the JSON. The outer class and ProximityCheck define value equality by hand, while
 * CheckOutLocationAccuracy gets equals, hashCode and toString from being a data class.
 */
package app.rental.config

import com.google.gson.annotations.SerializedName
import org.threeten.bp.Duration

class RemoteAppVariables {
    var proximityCheck: ProximityCheck? = null
        private set

    /**
     * Read from the JSON key check_out_location.
     */
    @SerializedName("check_out_location") var checkOutLocationAccuracySetup: CheckOutLocationAccuracy? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RemoteAppVariables) return false

        if (proximityCheck != other.proximityCheck) return false
        return checkOutLocationAccuracySetup == other.checkOutLocationAccuracySetup
    }

    override fun hashCode(): Int {
        var result = proximityCheck.hashCode()
        result = 31 * result + checkOutLocationAccuracySetup.hashCode()
        return result
    }

    override fun toString(): String {
        return "RemoteAppVariables(proximityCheck=$proximityCheck, checkOutLocationAccuracySetup=$checkOutLocationAccuracySetup)"
    }

    class ProximityCheck {
        /**
         * Keeps 0.0 when the JSON omits the threshold, because Gson builds this class through its
         * no-argument constructor, which runs the initializer before any field is set.
         */
        var hubThreshold: Double = 0.0
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProximityCheck) return false

            return hubThreshold.compareTo(other.hubThreshold) == 0
        }

        override fun hashCode(): Int {
            return hubThreshold.hashCode()
        }

        override fun toString(): String {
            return "ProximityCheck(hubThreshold=$hubThreshold)"
        }
    }

    data class CheckOutLocationAccuracy(
        val freshnessThreshold: Duration,
        val desiredAccuracyTimeout: Duration,
        val desiredAccuracy: Int,
        val fallbackAccuracy: Int,
    )
}
