/*
 * Checks that API errors reach Rx subscribers as typed QuavedorApiError values when the body names
 * a known error, and as the plain HttpException otherwise. Each case builds a fresh Retrofit
 * through api(), where the interceptor answers every call with one fixed status and body. The
 * mapping call adapter and the Gson type adapter factory therefore see exactly that response.
 */
package com.quavedor.errorhandling

import com.google.gson.GsonBuilder
import com.quavedor.interceptors.transaction.TransactionStatusApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiErrorMappingTest {

    private fun api(code: Int, body: String): TransactionStatusApi {
        // The interceptor never calls chain.proceed, so no request leaves the process; it returns
        // the canned response with the given code and JSON body.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code).message("error")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val gson = GsonBuilder().registerTypeAdapterFactory(QuavedorApiErrorTypeAdapterFactory()).create()
        return Retrofit.Builder().baseUrl("http://localhost/mobile/").client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorMappingCallAdapterFactory(RxJava2CallAdapterFactory.create(), gson))
            .build().create(TransactionStatusApi::class.java)
    }

    @Test
    fun errorBodyBecomesItsApiErrorType() {
        // The details array maps to PolicyViolationType values in the same order; in the 403 case,
        // a single string maps to one ForbiddenReason.
        api(422, """{"error":"policy_error","details":["seat_must_be_closed","must_be_locked"]}""")
            .fetchTransaction("1").test()
            .assertError { it is QuavedorApiError.PolicyError &&
                it.details == listOf(PolicyViolationType.SEAT_MUST_BE_CLOSED, PolicyViolationType.MUST_BE_LOCKED) }
        api(403, """{"error":"forbidden","details":"is_suspended"}""").fetchTransaction("1").test()
            .assertError { (it as QuavedorApiError.ForbiddenError).details == ForbiddenReason.IS_SUSPENDED }
    }

    @Test
    fun unknownOrMissingBodyKeepsTheHttpError() {
        // An empty body and an unknown error label both leave the original HttpException with its
        // status code.
        api(500, "").fetchTransaction("1").test().assertError { it is HttpException && it.code() == 500 }
        api(400, """{"error":"no_such_label"}""").fetchTransaction("1").test()
            .assertError { (it as HttpException).code() == 400 }
    }
}
