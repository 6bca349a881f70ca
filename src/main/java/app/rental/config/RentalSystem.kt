/*
 * Describes one rental system from configuration: id, default and translated names, phone, hours
 * of operation, geofence geometry, center point, bounding box and hubs keyed by Long. Gson fills
 * the properties and private setters leave them read-only to other code. getLocalizedName tries a
 * translation before the default name, and hubsOrEmpty lets callers iterate hubs without a null
 * check. Equality and hashing cover all nine properties.
 */
package app.rental.config

import com.quavedor.data.common.gsontypeadapters.StringWrappedObjectTypeAdapterFactory
import com.quavedor.data.hub.model.Hub
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLngBounds

class RentalSystem {
    // The id of this system
    var id: String? = null
        private set

    // Bike Name from Config
    @SerializedName("name")
    var defaultName: String? = null
        private set

    // name translations from Config
    var nameTranslations: Map<String, String>? = null
        private set

    // Number to the Bike System.
    var phone: String? = null
        private set

    /**
     * Private with no getter, so it only takes part in equals, hashCode and toString.
     */
    private var hoursOfOperation: List<List<String>>? = null

    // Inverted Geofences
    @JsonAdapter(StringWrappedObjectTypeAdapterFactory::class)
    var invertedGeofence: MultiPolygon? = null
        private set

    // Center points
    var centerPoint: Point? = null
        private set

    // Bounding Box
    var boundingBox: LatLngBounds? = null
        private set

    // Stationed Hubs
    var hubs: Map<Long, @JvmSuppressWildcards Hub>? = null
        private set

    fun identifier(): String? {
        return id
    }

    val hubsOrEmpty: Map<Long, Hub>
        get() = hubs ?: emptyMap()

    /**
     * The locale string must match a map key exactly: with translations {"de": "Roller"}, "de"
     * returns "Roller" while "de-DE" or "fr" falls back to defaultName, which may itself be null.
     */
    fun getLocalizedName(locale: String): String? {
        if (nameTranslations != null) {
            val translation = nameTranslations!![locale]

            if (translation != null) {
                return translation
            }
        }

        return defaultName
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RentalSystem) return false

        if (id != other.id) return false
        if (defaultName != other.defaultName) return false
        if (nameTranslations != other.nameTranslations) return false
        if (phone != other.phone) return false
        if (hoursOfOperation != other.hoursOfOperation) return false
        if (invertedGeofence != other.invertedGeofence) return false
        if (centerPoint != other.centerPoint) return false
        if (boundingBox != other.boundingBox) return false
        return hubs == other.hubs
    }

    override fun hashCode(): Int {
        // Null properties hash as 0 through Kotlin's nullable hashCode extension.
        var result = id.hashCode()
        result = 31 * result + defaultName.hashCode()
        result = 31 * result + nameTranslations.hashCode()
        result = 31 * result + phone.hashCode()
        result = 31 * result + hoursOfOperation.hashCode()
        result = 31 * result + invertedGeofence.hashCode()
        result = 31 * result + centerPoint.hashCode()
        result = 31 * result + boundingBox.hashCode()
        result = 31 * result + hubs.hashCode()
        return result
    }

    override fun toString(): String {
        return "RentalSystem(id=$id, defaultName=$defaultName, nameTranslations=$nameTranslations, phone=$phone, hoursOfOperation=$hoursOfOperation, invertedGeofence=$invertedGeofence, centerPoint=$centerPoint, boundingBox=$boundingBox, hubs=$hubs)"
    }
}
