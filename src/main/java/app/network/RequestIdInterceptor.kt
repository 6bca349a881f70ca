/*
 * Tags each request with a fresh random UUID in the X-Request-ID header. It logs the method and
 * URL before the call and the status code after it, both under that same ID, so request and
 * response lines can be paired in the Network log.
 */
package app.network

import app.core.logging.debugRemote
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

class RequestIdInterceptor : Interceptor {

    private fun logRequest(requestId: String, request: Request) {
        Timber.tag("Network")
            .debugRemote("[$requestId] ${request.method} ${request.url}")
    }

    private fun logResponse(requestId: String, response: Response) {
        Timber.tag("Network")
            .debugRemote("[$requestId] response ${response.code}")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val requestId = UUID.randomUUID().toString()
        val request: Request = chain.request()
            .newBuilder()
            .header("X-Request-ID", requestId)
            .build()

        logRequest(requestId, request)
        // If proceed throws, no response line is logged for that ID.
        val response = chain.proceed(request)
        logResponse(requestId, response)

        return response
    }
}
