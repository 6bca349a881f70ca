package com.quavedor.interceptors.transaction;

import retrofit2.Retrofit;

public final class TransactionServiceFactory implements g.b.e_2<TransactionStatusApi> {

	private final j.a.a<Retrofit> retrofitProvider;

	public TransactionServiceFactory(j.a.a<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	public static TransactionServiceFactory create(j.a.a<Retrofit> retrofitProvider) {
		return new TransactionServiceFactory(retrofitProvider);
	}

	/**
	 * Builds the Retrofit-backed api through the companion helper, anew on every get(), with no
	 * caching in this class.
	 */
	public static TransactionStatusApi provideTransactionService(Retrofit retrofit) {
		// null check on the value built by the module
		return g.b.h_2.e(TransactionApiFactory.Companion.createTransactionApi(retrofit));
	}

	@Override
	public TransactionStatusApi get() {
		return provideTransactionService(this.retrofitProvider.get());
	}
}
