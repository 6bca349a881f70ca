/*
 * Gson adapter that reads a hex color string into an Android color int and writes it back through
 * toArgbHexString.
 */
package com.quavedor.common.gson

import android.graphics.Color

import com.quavedor.common.toArgbHexString
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import app.modules.logging.RemoteLogger

class StringAsColorIntTypeAdapter : TypeAdapter<Int>() {

    override fun read(reader: JsonReader): Int? {
        var hexString: String? = reader.nextString()
        // Add the '#' prefix that Color.parseColor expects when it is missing
        if (hexString?.contains("#") == false) {
            hexString = "#$hexString"
        }
        // A parse failure is logged remotely and yields null instead of aborting deserialization.
        // On success, the inner return exits read directly with the parsed color.
        return hexString?.let {
            try {
                return Color.parseColor(hexString)
            } catch (e: Exception) {
                RemoteLogger.error(e, "Color couldn't be parsed $hexString")
                null
            }
        }
    }

    override fun write(writer: JsonWriter, value: Int?) {
        writer.value(value?.toArgbHexString())
    }
}
