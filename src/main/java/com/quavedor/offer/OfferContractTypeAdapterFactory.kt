/*
 * A Gson factory for OfferContract that goes through a flat API model. The adapter reads and
 * writes OfferContractApiModel with Gson's own adapter and converts it to and from OfferContract.
 * On the wire, the state is a lowercase enum string. On reading, the status is rebuilt and takes
 * the date that matters for it.
 */
package com.quavedor.offer

import com.quavedor.offer.flexibleoffer.Offer
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import org.threeten.bp.ZonedDateTime

class OfferContractTypeAdapterFactory : TypeAdapterFactory {
    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Matches the exact class only. For any other type, including subclasses, it returns null
        // so that Gson tries other factories.
        if (OfferContract::class.java != type.rawType) return null
        return (OfferContractTypeAdapter(gson) as TypeAdapter<T>)
    }

    /**
     * validUntil is nullable, so a contract with no end date can be read and written.
     */
    data class OfferContractApiModel(
        val id: Long,
        val offer: Offer,
        val validFrom: ZonedDateTime,
        val validUntil: ZonedDateTime?,
        val state: OfferContractState
    ) {
        enum class OfferContractState {
            @SerializedName("upcoming")
            UPCOMING,
            @SerializedName("active")
            ACTIVE,
            @SerializedName("ended")
            ENDED
        }
    }

    class OfferContractTypeAdapter(private val gson: Gson) : TypeAdapter<OfferContract>() {
        /**
         * The delegate adapter is looked up on the first read or write, not when the factory
         * builds this adapter.
         */
        private val backendModelTypeAdapter by lazy {
            gson.getAdapter(object : TypeToken<OfferContractApiModel>() {})
        }

        override fun write(out: JsonWriter, value: OfferContract) {
            backendModelTypeAdapter.write(out, toBackendModel(value))
        }

        override fun read(reader: JsonReader): OfferContract {
            return fromBackendModel(backendModelTypeAdapter.read(reader))
        }

        private fun toBackendModel(offerContract: OfferContract): OfferContractApiModel {
            // validityPeriod is split into its start and end, and the end may be null.
            val (validFrom, validUntil) = offerContract.validityPeriod
            // Only the subtype of the status is written out as the state. Any value held inside
            // the status is not written, because reading rebuilds it from the dates.
            return OfferContractApiModel(
                id = offerContract.id,
                offer = offerContract.offer,
                validFrom = validFrom,
                validUntil = validUntil,
                state = when (offerContract.status) {
                    is OfferContract.Status2.Upcoming -> OfferContractApiModel.OfferContractState.UPCOMING
                    is OfferContract.Status2.Active -> OfferContractApiModel.OfferContractState.ACTIVE
                    is OfferContract.Status2.Ended -> OfferContractApiModel.OfferContractState.ENDED
                }
            )
        }

        private fun fromBackendModel(apiModel: OfferContractApiModel): OfferContract {
            return OfferContract(
                id = apiModel.id,
                offer = apiModel.offer,
                validFrom = apiModel.validFrom,
                validUntil = apiModel.validUntil,
                status = when (apiModel.state) {
                    // An upcoming contract carries its start date, while Active and Ended both
                    // carry validUntil, which may be null.
                    OfferContractApiModel.OfferContractState.UPCOMING -> OfferContract.Status2.Upcoming(
                        apiModel.validFrom
                    )
                    OfferContractApiModel.OfferContractState.ACTIVE -> OfferContract.Status2.Active(
                        apiModel.validUntil
                    )
                    OfferContractApiModel.OfferContractState.ENDED -> OfferContract.Status2.Ended(
                        apiModel.validUntil
                    )
                }
            )
        }
    }
}
