package com.quavedor.licenseplate

object PlateDrawerRegistry {

    /**
     * A null kind never matches, since getDrawer returns null for it.
     */
    private val drawers = mutableMapOf<String, PlateDrawer>()

    /**
     * Requests the of a particular [PlateDrawer] with the help of the kind
     *
     * @param kind identifier of the drawer
     */
    fun getDrawer(kind: String?) = kind?.let { drawers[it] }

    /**
     * When registering a drawer a key must be assigned in order that it can be registered
     *
     * @param drawer the drawer to register
     */
    fun registerDrawer(drawer: PlateDrawer) {
        // A later drawer with the same key replaces the earlier one.
        drawers[drawer.key] = drawer
    }
}
