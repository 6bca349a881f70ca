package com.quavedor.common.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize

/**
 * Tabs: tag - id, tagStringRes - switch tab name
 */
@Parcelize
data class SwitchTag(val tag: String, @StringRes val tagStringRes: Int) : Parcelable
