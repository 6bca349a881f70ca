/*
 * Maps each query parameter name of a URI to its first value.
 */
package com.quavedor.common

import android.net.Uri

fun Uri.queryMap(): Map<String, String?> {
    return queryParameterNames.associate { Pair(it, getQueryParameter(it)) }
}

object UriUtils {
    fun queryParameters(uri: Uri) = uri.queryMap()
}
