package com.quavedor.interceptors.transaction

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Internal transaction api that will be used to fetch the result
 */
interface TransactionStatusApi {

    /**
     * This path matches the interceptor's transactions pattern, so the interceptor passes these
     * responses through.
     */
    @GET("v1/transactions/{id}")
    fun fetchTransaction(@Path("id") id: String): Single<TransactionResult>
}
