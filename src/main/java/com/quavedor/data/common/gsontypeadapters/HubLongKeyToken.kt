/*
 * Runtime TypeToken for the Hub interface, the item type of the Long-keyed hub map.
 */
package com.quavedor.data.common.gsontypeadapters

import com.quavedor.data.hub.model.Hub
import com.google.gson.reflect.TypeToken

class HubLongKeyToken: TypeToken<Hub>()
