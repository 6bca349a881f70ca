/*
 * Process-wide holder for a single AppReviewTypeFactory. registered stays null until register has
 * run.
 */
package com.quavedor.appreview

object AppReviewTypeRegistry {

    private var registeredType: AppReviewTypeFactory? = null

    val registered: AppReviewTypeFactory? get() = registeredType
    fun register(appReviewType: AppReviewTypeFactory) {

        // Any second call throws IllegalStateException, even with the same instance.
        check(registeredType == null) { "AppReviewTypeCompanion already registered. Existing instance $registeredType, tried to register $appReviewType" }
        registeredType = appReviewType

    }
}
