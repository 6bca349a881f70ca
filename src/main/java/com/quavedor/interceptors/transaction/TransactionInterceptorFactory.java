package com.quavedor.interceptors.transaction;

import com.google.gson.Gson;

/**
 * Creates a new TransactionInterceptor on every get(); Gson is resolved right away, the status api
 * only wrapped.
 */
public final class TransactionInterceptorFactory implements g.b.e_2<TransactionInterceptor> {
	private final j.a.a<Gson> gsonProvider;
	private final j.a.a<TransactionStatusApi> retrofitProvider;

	public TransactionInterceptorFactory(j.a.a<Gson> gsonProvider, j.a.a<TransactionStatusApi> retrofitProvider) {
		this.gsonProvider = gsonProvider;
		this.retrofitProvider = retrofitProvider;
	}

	public static TransactionInterceptorFactory create(j.a.a<Gson> gsonProvider, j.a.a<TransactionStatusApi> retrofitProvider) {
		return new TransactionInterceptorFactory(gsonProvider, retrofitProvider);
	}

	/**
	 * Takes a wrapper of TransactionStatusApi instead of the api itself.
	 */
	public static TransactionInterceptor newInstance(Gson gson, g.a<TransactionStatusApi> transactionStatusApi) {
		return new TransactionInterceptor(gson, transactionStatusApi);
	}

	@Override
	public TransactionInterceptor get() {
		// the status api is handed over as a lazy reference
		return newInstance(this.gsonProvider.get(), g.b.d.a(this.retrofitProvider));
	}
}
