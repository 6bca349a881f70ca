package com.quavedor.interceptors.transaction

import com.google.gson.annotations.SerializedName

/**
 * Transaction status enum with possible status values while transaction is in progress
 */
enum class TransactionStatus {
    /**
     * Wire names are lowercase. Both waiting and working keep the interceptor polling.
     */
    @SerializedName("waiting")
    WAITING,

    @SerializedName("working")
    WORKING,

    @SerializedName("complete")
    COMPLETE,

    @SerializedName("failed")
    FAILED,
}
