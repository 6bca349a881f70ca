/*
 * Transformer contract for streams of configuration JSON paired with its MinAppVersion, returning
 * the same pair type.
 */
package app.configuration

import app.rental.config.MinAppVersion
import com.google.gson.JsonObject
import io.reactivex.Observable

interface MinAppVersionFilter {
    fun filterMinAppVersion(
            jsonMinV: Observable<Pair<JsonObject, MinAppVersion>>
    ): Observable<Pair<JsonObject, MinAppVersion>>
}
