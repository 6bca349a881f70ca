/*
 * Wraps the min_app_version JSON object and exposes its android value as an Int, with value-based
 * equality on both the wrapper and the nested object.
 */
package app.rental.config

import com.google.gson.annotations.SerializedName

class MinAppVersion {
    @SerializedName("min_app_version")
    private var minAppVersionsObject: MinAppVersionObject? = null

    /**
     * The !! requires min_app_version to have been present in the JSON and throws otherwise; a
     * present object whose android field is missing gives 0.
     */
    fun getMinAppVersion(): Int {
        return minAppVersionsObject!!.android ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinAppVersion) return false

        return minAppVersionsObject == other.minAppVersionsObject
    }

    override fun hashCode(): Int {
        // A null nested object hashes to 0 through Kotlin's nullable hashCode extension.
        return minAppVersionsObject.hashCode()
    }

    override fun toString(): String {
        return "MinAppVersion(minAppVersionsObject=$minAppVersionsObject)"
    }

    class MinAppVersionObject {
        var android: Int? = null
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MinAppVersionObject) return false

            return android == other.android
        }

        override fun hashCode(): Int {
            return android.hashCode()
        }

        override fun toString(): String {
            return "MinAppVersionObject(android=$android)"
        }
    }
}
