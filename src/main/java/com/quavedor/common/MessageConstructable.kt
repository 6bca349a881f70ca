package com.quavedor.common

import android.content.Context
import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize

/**
 * A text for the user that is resolved only when a Context is at hand, so it can travel in
 * fragment arguments.
 */
sealed class MessageConstructable : Parcelable {

    abstract fun resolve(context: Context): String

    @Parcelize
    data class Res(@StringRes val res: Int) : MessageConstructable() {
        override fun resolve(context: Context): String = context.getString(res)
    }

    /** A format string filled with the given texts. */
    @Parcelize
    data class ResWithArgs(@StringRes val res: Int, val args: List<String>) : MessageConstructable() {
        constructor(@StringRes res: Int, vararg args: String) : this(res, args.toList())

        override fun resolve(context: Context): String = context.getString(res, *args.toTypedArray())
    }

    /** A format string filled with other string resources. */
    @Parcelize
    data class ResWithResArgs(@StringRes val res: Int, val args: List<Int>) : MessageConstructable() {
        constructor(@StringRes res: Int, vararg args: Int) : this(res, args.toList())

        override fun resolve(context: Context): String =
            context.getString(res, *args.map { context.getString(it) }.toTypedArray())
    }

    @Parcelize
    data class StringValue(val value: String) : MessageConstructable() {
        override fun resolve(context: Context): String = value
    }
}
