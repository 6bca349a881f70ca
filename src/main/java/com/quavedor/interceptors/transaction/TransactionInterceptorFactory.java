/*
 * Creates TransactionInterceptor instances from a Gson provider and a TransactionStatusApi
 * provider. On each get, Gson is fetched at once. The status api provider is wrapped by
 * DoubleCheck.lazy, so the api is requested only when the interceptor first calls get on that
 * Lazy, and the same value is returned afterwards.
 */
package com.quavedor.interceptors.transaction;

import com.google.gson.Gson;

public final class TransactionInterceptorFactory implements dagger.internal.Factory<TransactionInterceptor> {
	private final javax.inject.Provider<Gson> gsonProvider;
	private final javax.inject.Provider<TransactionStatusApi> retrofitProvider;

	public TransactionInterceptorFactory(javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<TransactionStatusApi> retrofitProvider) {
		this.gsonProvider = gsonProvider;
		this.retrofitProvider = retrofitProvider;
	}

	public static TransactionInterceptorFactory create(javax.inject.Provider<Gson> gsonProvider, javax.inject.Provider<TransactionStatusApi> retrofitProvider) {
		return new TransactionInterceptorFactory(gsonProvider, retrofitProvider);
	}

	/**
	 * Direct callers must pass a dagger.Lazy rather than the api itself, so building the api can
	 * stay deferred.
	 */
	public static TransactionInterceptor newInstance(Gson gson, dagger.Lazy<TransactionStatusApi> transactionStatusApi) {
		return new TransactionInterceptor(gson, transactionStatusApi);
	}

	@Override
	public TransactionInterceptor get() {
		// the status api is handed over as a lazy reference
		return newInstance(this.gsonProvider.get(), dagger.internal.DoubleCheck.lazy(this.retrofitProvider));
	}
}
