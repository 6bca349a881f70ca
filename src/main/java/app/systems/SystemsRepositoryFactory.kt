/*
 * Builds a SystemsRepository only when the flavor config has settings; otherwise it returns null.
 */
package app.systems

import app.config.FlavorConfig
import app.di.location.RentalSystemStore

class SystemsRepositoryFactory {

  fun create(flavorConfig: FlavorConfig, systemsController: RentalSystemStore): SystemsRepository? {
    if (flavorConfig.settings != null) {
      return SystemsRepository(systemsController)
    }
    return null
  }
}
