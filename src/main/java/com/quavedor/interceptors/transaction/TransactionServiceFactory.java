/*
 * Supplies TransactionStatusApi by passing a Retrofit from its provider to
 * TransactionApiFactory.INSTANCE.createTransactionApi. get fetches a Retrofit on each call and
 * delegates to provideTransactionService.
 */
package com.quavedor.interceptors.transaction;

import retrofit2.Retrofit;

public final class TransactionServiceFactory implements dagger.internal.Factory<TransactionStatusApi> {

	private final javax.inject.Provider<Retrofit> retrofitProvider;

	public TransactionServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
		this.retrofitProvider = retrofitProvider;
	}

	public static TransactionServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
		return new TransactionServiceFactory(retrofitProvider);
	}

	/**
	 * A null from createTransactionApi ends here with an exception rather than reaching the code
	 * that injects the api.
	 */
	public static TransactionStatusApi provideTransactionService(Retrofit retrofit) {
		// null check on the value built by the module
		return dagger.internal.Preconditions.checkNotNullFromProvides(TransactionApiFactory.INSTANCE.createTransactionApi(retrofit));
	}

	@Override
	public TransactionStatusApi get() {
		return provideTransactionService(this.retrofitProvider.get());
	}
}
