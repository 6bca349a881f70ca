/*
 * Flavor configuration contract; a null settings makes SystemsRepositoryFactory return no
 * repository.
 */
package app.config

import org.threeten.bp.Duration

interface FlavorConfig {

  val isEnabled: Boolean

  val timeZone: Duration

  val region: String

  val settings: FlavorSettings?
}
