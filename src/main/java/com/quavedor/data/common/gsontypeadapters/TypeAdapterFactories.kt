/*
 * Builds the list of Gson type adapter factories that the data layer uses. createFactories wraps
 * single adapters for map points, bounds and threeten date types in exact-type factories. It adds
 * an enum fallback for PaymentErrorReason and five list-to-map factories, each built from a key
 * function object and an item token in this package. It also adds a polymorphic ProfileUpdate
 * factory and a set of standalone factories. Every call builds new instances, and nothing is
 * cached or shared between calls.
 */
package com.quavedor.data.common.gsontypeadapters

import com.quavedor.common.gson.EnumFallbackTypeAdapterFactory
import com.quavedor.common.gson.RuntimeTypeAdapterFactory
import com.quavedor.data.hub.model.Hub
import com.quavedor.data.hub.model.HubDefaultTypeAdapterFactory
import com.quavedor.data.profile.model.ProfileUpdate
import com.quavedor.data.rental.model.CheckoutBodyTypeAdapterFactory
import com.quavedor.data.rental.model.CurrentActivityTypeAdapterFactory
import com.quavedor.data.rentals.DiscountItemTypeAdapterFactory
import com.quavedor.errorhandling.PaymentErrorReason
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLngBounds
import f.c.t0.vehicle.model.VehicleConditions
import f.c.t0.vehicle.model.VehicleMinimalImpl
import app.incentives.model.Incentive
import app.rental.config.VehicleModel
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.ZonedDateTime

object TypeAdapterFactories {
    fun createFactories(): List<TypeAdapterFactory> {
        // TypeAdapters.newFactory matches only this exact type token, not subclasses. nullSafe
        // makes the wrapper write and read JSON null itself, so the wrapped adapter never receives
        // a null.
        val point = TypeAdapters.newFactory(
            TypeToken.get(Point::class.java),
            ArrayPointTypeAdapter().nullSafe()
        )

        val latLngBounds = TypeAdapters.newFactory(
            TypeToken.get(LatLngBounds::class.java),
            ArrayLatLngBoundsTypeAdapter()
        )

        val zonedDateTime = TypeAdapters.newFactory(
            TypeToken.get(ZonedDateTime::class.java),
            ZonedDateTimeTypeAdapter().nullSafe()
        )

        val localDate = TypeAdapters.newFactory(
            TypeToken.get(LocalDate::class.java),
            LocalDateTypeAdapter().nullSafe()
        )

        val yearMonth = TypeAdapters.newFactory(
            TypeToken.get(YearMonth::class.java),
            YearMonthTypeAdapter().nullSafe()
        )
        // The enum class is handed over together with its UNKNOWN constant, which serves as the
        // fallback value.
        val enumFallback = EnumFallbackTypeAdapterFactory(
            PaymentErrorReason::class.java,
            PaymentErrorReason.UNKNOWN
        )

        val paymentMethodFactory = PaymentMethodTypeAdapterFactory()

        // Int::class.javaObjectType is java.lang.Integer, because a primitive int is not a valid
        // type argument; this gives Map<Integer, VehicleModel>. The cast is unchecked because
        // getParameterized returns a wildcard token. The key function's return type, here Int from
        // modelID, must match the map's key type.
        val ListingItemToListingMapFactory = ModelListToMapTypeAdapterFactory(
            keyOf = ListingKeyFunction,
            mapType = TypeToken.getParameterized(
                Map::class.java,
                Int::class.javaObjectType,
                VehicleModel::class.java
            ) as TypeToken<Map<Int, VehicleModel>?>,
            itemType = IntKeyedItemToken()
        )
        // This is the same pattern with Long keys taken from Hub.id. The value type is the Hub
        // interface, which HubDefaultTypeAdapterFactory, later in this list, maps to HubImpl.
        val HubItemToListingMapFactory = ModelListToMapTypeAdapterFactory(
            keyOf = HubIdFunction,
            mapType = TypeToken.getParameterized(Map::class.java, Long::class.javaObjectType, Hub::class.java)
                as TypeToken<Map<Long, Hub>?>,
            itemType = HubLongKeyToken()
        )

        val SlotItemToListingMapFactory = ModelListToMapTypeAdapterFactory(
            keyOf = SlotKeyFunction,
            mapType = TypeToken.getParameterized(
                Map::class.java,
                Int::class.javaObjectType,
                VehicleConditions::class.java
            ) as TypeToken<Map<Int, VehicleConditions>?>,
            itemType = SlotIntKeyToken()
        )

        // This key function and the catalog one return String?, so these maps are typed
        // Map<String?, …>. A Java class token cannot express nullability, so String::class.java
        // covers both the nullable and the non-null key.
        val TagItemToListingMapFactory = ModelListToMapTypeAdapterFactory(
            keyOf = TagKeyFunction,
            mapType = TypeToken.getParameterized(
                Map::class.java,
                String::class.java,
                Incentive.VehicleIncentive::class.java
            ) as TypeToken<Map<String?, Incentive.VehicleIncentive>?>,
            itemType = TagStringKeyToken()
        )

        val CatalogItemToModelMapFactory = ModelListToMapTypeAdapterFactory(
            keyOf = CatalogItemIdFunction,
            mapType = TypeToken.getParameterized(
                Map::class.java,
                String::class.java,
                VehicleMinimalImpl::class.java
            ) as TypeToken<Map<String?, VehicleMinimalImpl>?>,
            itemType = CatalogItemStringKeyToken()
        )


        // Only these four ProfileUpdate subtypes are registered. apply returns the factory itself
        // once they are added.
        val profileUpdateTypeAdapterFactory = RuntimeTypeAdapterFactory.of(ProfileUpdate::class.java).apply {
            registerSubtype(ProfileUpdate.AddressUpdate::class.java)
            registerSubtype(ProfileUpdate.NameUpdate::class.java)
            registerSubtype(ProfileUpdate.BirthDateUpdate::class.java)
            registerSubtype(ProfileUpdate.LanguageUpdate::class.java)
        }

        return listOf(
            point,
            latLngBounds,
            zonedDateTime,
            localDate,
            yearMonth,
            enumFallback,
            paymentMethodFactory,
            ListingItemToListingMapFactory,
            HubItemToListingMapFactory,
            SlotItemToListingMapFactory,
            TagItemToListingMapFactory,
            CatalogItemToModelMapFactory,
            profileUpdateTypeAdapterFactory,
            DiscountItemTypeAdapterFactory(),
            DiscountBreakdownTypeAdapterFactory(),
            UserProfileUpdateSerializeNullTypeAdapterFactory(),
            RentalStatusLocalTimeTypeAdapterFactory(),
            CurrentActivityTypeAdapterFactory(),
            ReservationStatusApiToLocalTimeTypeAdapterFactory(),
            HubDefaultTypeAdapterFactory(),
            CheckoutBodyTypeAdapterFactory()
        )
    }
}
