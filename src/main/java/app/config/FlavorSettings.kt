/*
 * Declares the settings a FlavorConfig may expose: an active flag, a scale, a rate, and a string
 * formatter over a Hub.
 */
package app.config

import com.quavedor.data.hub.model.Hub

class FlavorSettings {

  val isActive: Boolean
    get() = throw NullPointerException()

  val scale: Float
    get() = throw NullPointerException()

  val rate: Double
    get() = throw NullPointerException()

  val formatter: (String, Hub) -> String
    get() = throw NullPointerException()
}
