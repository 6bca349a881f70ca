package com.quavedor.interceptors.transaction

import retrofit2.Retrofit

/**
 * Factory to setup the internal transaction api
 */
object TransactionApiFactory {
    /**
     * The relative status path resolves against this Retrofit instance's base URL.
     */
    fun createTransactionApi(retrofit: Retrofit): TransactionStatusApi =
        retrofit.create(TransactionStatusApi::class.java)
}
