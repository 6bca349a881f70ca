/*
 * Subclassing TypeToken captures its type argument, here Any, so it can be looked up at runtime.
 */
package com.quavedor.data.common.gsontypeadapters

import com.google.gson.reflect.TypeToken

class HubTypeToken: TypeToken<Any>()
