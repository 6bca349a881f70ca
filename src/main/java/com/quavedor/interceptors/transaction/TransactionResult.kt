/*
 * Gson model of one transaction status, where tid maps to id; the interceptor reads result only
 * when status is COMPLETE.
 */
package com.quavedor.interceptors.transaction

import com.quavedor.common.gson.JsonAsStringDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * State of a transaction as returned by the transaction api
 */
data class TransactionResult(
    @SerializedName("tid") val id: String,
    val status: TransactionStatus,
    val finished: Boolean,
    val result: Result?
) {
    /**
     * Final HTTP status and body.
     */
    data class Result(
        val status: Int,
        @JsonAdapter(JsonAsStringDeserializer::class) val body: String?
    )
}
