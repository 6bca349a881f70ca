/*
 * Reads a float-typed resource value by id, resolving references to other resources first.
 */
package com.quavedor.common

import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.DimenRes

fun Resources.getFloatValue(@DimenRes resId: Int): Float =
    TypedValue().apply { getValue(resId, this, true) }.float
