/*
 * The guide kinds the activity can show. They are parcelable so they can travel as an intent
 * extra, and image guides carry file-name prefixes.
 */
package com.quavedor.feature.userguide

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class UserGuideType : Parcelable {
    @Parcelize
    data class FileNameUserGuide(val imageNamePrefixes: List<String>) : UserGuideType()

    @Parcelize
    object HowItWorks : UserGuideType()

    @Parcelize
    object Onboarding : UserGuideType()
}
