package com.quavedor.interceptors.transaction

import java.io.IOException

/**
 * Failure that can happen while waiting for transactions
 */
class TransactionFailure(msg: String) : IOException(msg)
