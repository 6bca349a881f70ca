/*
 * Gives a hub's Long id, which keys the Hub map in TypeAdapterFactories.
 */
package com.quavedor.data.common.gsontypeadapters

import com.quavedor.data.hub.model.Hub

internal object HubIdFunction : (Hub) -> Long {
    override fun invoke(it: Hub): Long = it.id

}
