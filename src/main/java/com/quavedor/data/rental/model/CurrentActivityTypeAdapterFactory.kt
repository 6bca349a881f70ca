/*
 * Lets Gson read and write RentalState through the API's current activity object. create answers
 * only for RentalState. For that type it fetches Gson's adapter for CurrentActivityApiModel and
 * wraps it, so the plain model is parsed first and then mapped to a state. Writing runs the same
 * mapping in reverse.
 */
package com.quavedor.data.rental.model

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class CurrentActivityTypeAdapterFactory : TypeAdapterFactory {
    /**
     * Returning null for any other type leaves it to the rest of Gson's factory chain.
     */
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? =
        when (type.rawType) {
            RentalState::class.java -> {
                // getDelegateAdapter skips this factory, so the model is handled by the factories
                // after it.
                val typeAdapter = gson.getDelegateAdapter(
                    this, object : TypeToken<CurrentActivityApiModel>() {},
                )
                // The cast to TypeAdapter<T> holds only because this branch runs when the raw type
                // is RentalState.
                CurrentActivityTypeAdapter(typeAdapter)
            }
            else -> null
        } as TypeAdapter<T>?

    // Converts between the API's current activity object and RentalState.
    private class CurrentActivityTypeAdapter(
        private val currentActivityApiModelAdapter: TypeAdapter<CurrentActivityApiModel>,
    ) : TypeAdapter<RentalState>() {
        // If both reservation and rental are present, reservation is checked first and wins. If
        // both are null, the state is Idle.
        override fun read(reader: JsonReader): RentalState =
            currentActivityApiModelAdapter.read(reader).run {
                when {
                    reservation != null -> RentalState.Reservation(reservation)
                    rental != null -> RentalState.Rental(rental)
                    else -> RentalState.Idle
                }
            }

        override fun write(out: JsonWriter, value: RentalState) {
            // Exhaustive over the sealed states, so a new RentalState subclass must be added here
            // to compile.
            val model = when (value) {
                // Idle writes a model with neither field set, which read maps back to Idle.
                RentalState.Idle -> CurrentActivityApiModel()
                is RentalState.Reservation -> CurrentActivityApiModel(reservation = value.status)
                is RentalState.Rental -> CurrentActivityApiModel(rental = value.status)
            }
            currentActivityApiModelAdapter.write(out, model)
        }
    }
}
