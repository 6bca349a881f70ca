/*
 * Bridges a Retrofit directions call into an RxJava Single emitter. A response body becomes
 * success, while a missing body or a failed call becomes an error.
 */
package app.directions

import com.mapbox.api.directions.v5.models.DirectionsResponse
import io.reactivex.SingleEmitter
import io.reactivex.exceptions.CompositeException
import io.reactivex.exceptions.Exceptions
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RouteCallback(private val emitter: SingleEmitter<DirectionsResponse>) : Callback<DirectionsResponse> {

  override fun onFailure(call: Call<DirectionsResponse>, t: Throwable) {
    // Cancelled calls stay silent; cancellation comes from disposal through setCancellable in
    // RouteRepository.
    if (call.isCanceled) return

    try {
      emitter.onError(t)
    } catch (ex: Throwable) {
      // If the emitter itself throws, fatal errors are rethrown and the rest go to the global
      // RxJava handler along with the original.
      Exceptions.throwIfFatal(ex)
      RxJavaPlugins.onError(CompositeException(t, ex))
    }
  }

  override fun onResponse(call: Call<DirectionsResponse>, response: Response<DirectionsResponse>) {
    if (call.isCanceled) return

    try {
      val body = response.body()
      if (body == null) {
        emitter.onError(IOException("No routes found"))
      } else {
        emitter.onSuccess(body)
      }
    } catch (throwable: Throwable) {
      RxJavaPlugins.onError(throwable)
    }
  }
}
