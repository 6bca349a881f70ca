/*
 * Turns a response that carries an Ef-Transaction header into the transaction's final result. The
 * body is parsed as a TransactionResult. awaitResult then polls TransactionStatusApi, blocking the
 * calling thread, until the status is COMPLETE or FAILED. COMPLETE yields the original response
 * with the inner status and body; FAILED throws TransactionFailure.
 */
package com.quavedor.interceptors.transaction

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.math.max
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

class TransactionInterceptor(
    private val gson: Gson,
    private val transactionStatusApi: dagger.Lazy<TransactionStatusApi>
) : Interceptor {

    /**
     * Matches any URL containing /transactions/ after a word character, e.g.
     * .../v1/transactions/abc, so responses from the status endpoint pass through instead of being
     * awaited again.
     */
    private val transactionPattern = ".*\\b/transactions/\\b.*".toRegex()

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        return response.body?.takeIf { hasTransactionHeader(response) && !isTransactionUrl(response) }
            ?.let { handleTransactionResponse(it, response) }
            ?: response
    }

    private fun handleTransactionResponse(responseBody: ResponseBody, response: Response): Response {
        // string() consumes the original body, so the rebuilt response must supply a new one.
        val transaction: TransactionResult = gson.fromJson(responseBody.string(), TransactionTypeToken().type)
        return awaitResult(transaction, response, responseBody.contentType())
    }

    private fun hasTransactionHeader(response: Response) = response.header("Ef-Transaction") != null

    private fun isTransactionUrl(it: Response) = it.request.url.toString().contains(transactionPattern)

    // Polls the transaction status until it is complete or failed
    private tailrec fun awaitResult(result: TransactionResult, response: Response, mediaType: MediaType?, attempt: Int = 1): Response =
        when (result.status) {
            TransactionStatus.COMPLETE ->
                result.result?.let {
                    with(response.newBuilder()) {
                        body((it.body ?: "").toResponseBody(mediaType))
                        code(it.status)
                        build()
                    }
                } ?: throw TransactionFailure("Broken contract, empty result while status Complete")
            TransactionStatus.FAILED ->
                throw TransactionFailure("Transaction failed: ${result.id}")
            // tailrec turns each poll into a loop iteration, so long waits do not grow the stack;
            // delay holds back the fetched result by retryDelay before it is checked.
            TransactionStatus.WORKING, TransactionStatus.WAITING ->
                awaitResult(
                    transactionStatusApi.get().fetchTransaction(result.id)
                        .delay(retryDelay(attempt), TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .blockingGet(), response, mediaType, attempt + 1
                )
        }

    /**
     * Delays are 1000 ms for attempt 1, 250 ms for attempts 2 to 30, then 250 ms more per attempt:
     * attempt 31 waits 500, attempt 40 waits 2750.
     */
    private fun retryDelay(attempt: Int) =
        when (attempt) {
            1 -> 1000L
            else -> 250 * max(attempt - 29, 1).toLong()
        }

    private class TransactionTypeToken : TypeToken<TransactionResult>()

}
