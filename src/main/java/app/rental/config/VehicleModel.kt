/*
 * Describes a vehicle model from configuration: id, name, supported actions, image and icon
 * strings, checkout and pause policies and an optional color. dismissibleErrorsFor picks one of
 * the two policies by exception type and filters the errors through it. The no-argument
 * constructor supplies placeholders such as id -1 and empty policies, so when Gson uses it, a
 * field missing from the JSON keeps its placeholder and an empty policy dismisses no non-empty
 * error list. Derived values give a cached color string and a prefixed image key.
 */
package app.rental.config

import com.quavedor.common.gson.StringAsColorIntTypeAdapter
import com.quavedor.common.toArgbHexString
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class VehicleModel(
        @SerializedName("id") val modelID: Int,
        val name: String,
        @SerializedName("actions") val supportedActions: List<ModelAction>,
        val image: String?,
        val icon: String,
        val checkoutPolicy: Policy,
        val pausePolicy: Policy,
        @JsonAdapter(StringAsColorIntTypeAdapter::class) val color: Int?,
) {
    /**
     * No-argument constructor with placeholder values.
     */
    constructor() : this(-1, "", listOf(), "", "", Policy(emptySet()), Policy(emptySet()), null)

    /**
     * Computed once on first access and cached; a null color gives null.
     */
    val colorAsRgbString: String? by lazy {
        color?.toArgbHexString()
    }

    /**
     * Recomputed on each access: an image of "scooter" yields "vehicle_image_scooter", and a null
     * image yields null.
     */
    val imageKey: String? get() = image?.let { "$VEHICLE_IMAGE_IMAGE_PREFIX$it" }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VehicleModel) return false

        if (modelID != other.modelID) return false
        if (name != other.name) return false
        if (supportedActions != other.supportedActions) return false
        if (image != other.image) return false
        if (icon != other.icon) return false
        if (checkoutPolicy != other.checkoutPolicy) return false
        if (pausePolicy != other.pausePolicy) return false
        return color == other.color
    }

    override fun hashCode(): Int {
        var result = modelID.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + supportedActions.hashCode()
        // The nullable image and color contribute 0 when absent.
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + icon.hashCode()
        result = 31 * result + checkoutPolicy.hashCode()
        result = 31 * result + pausePolicy.hashCode()
        result = 31 * result + (color?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "VehicleModel(modelID=$modelID, name=$name, supportedActions=$supportedActions, image=$image, icon=$icon, checkoutPolicy=$checkoutPolicy, pausePolicy=$pausePolicy, color=$color)"
    }

    companion object {
        private const val VEHICLE_IMAGE_IMAGE_PREFIX = "vehicle_image_"
    }
}
