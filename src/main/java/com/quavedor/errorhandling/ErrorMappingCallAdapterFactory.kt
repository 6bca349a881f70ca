/*
 * Wraps the Rx call adapters of another factory so that an HTTP error reaching a Maybe,
 * Observable, Single, Flowable or Completable stream is swapped for a QuavedorApiError read from
 * the response's error body. get asks the wrapped factory first and wraps whatever adapter it
 * returns. adapt lets that adapter build the stream, then attaches an error handler matched to the
 * stream's type. parseApiError, shared by all five handlers, decodes the body with the injected
 * Gson and falls back to the original throwable whenever decoding gives nothing.
 */
package com.quavedor.errorhandling

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import timber.log.Timber

/**
 * Wraps another CallAdapter.Factory so that every Rx stream's HttpException is replaced by the
 * parsed QuavedorApiError when the error body holds one.
 */
class ErrorMappingCallAdapterFactory(
    private val callAdapterFactory: CallAdapter.Factory,
    private val gson: Gson
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // A null from the wrapped factory is passed on, so Retrofit can try its next factory; the
        // cast is needed because the wrapped adapter's type arguments are not known here.
        return callAdapterFactory.get(returnType, annotations, retrofit)?.let { callAdapter ->
            @Suppress("UNCHECKED_CAST")
            ErrorMappingCallAdapter(callAdapter as CallAdapter<Any, Any>, gson)
        }
    }

    private class ErrorMappingCallAdapter<R>(
        private val wrappedAdapter: CallAdapter<R, Any>,
        private val gson: Gson
    ) : CallAdapter<R, Any> {

        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<R>): Any? {
            // The stream is matched by its Rx type, so the caller gets back the same kind of
            // stream with only its error path changed.
            return when (val adapted = wrappedAdapter.adapt(call)) {
                is Maybe<*> -> mapMaybeError(adapted)
                is Observable<*> -> mapObservableError(adapted)
                is Single<*> -> mapSingleError(adapted)
                is Flowable<*> -> mapFlowableError(adapted)
                is Completable -> mapCompletableError(adapted)
                else -> null
            }
        }

        private fun mapMaybeError(maybe: Maybe<*>): Maybe<*> {
            // The stream still ends in an error; only the throwable is replaced, so subscribers'
            // existing error handling keeps working, and non-HTTP errors pass through unchanged.
            return maybe.onErrorResumeNext { throwable: Throwable ->
                Maybe.error(parseApiError(throwable))
            }
        }

        private fun mapObservableError(observable: Observable<*>): Observable<*> {
            return observable.onErrorResumeNext { throwable: Throwable ->
                Observable.error(parseApiError(throwable))
            }
        }

        private fun mapSingleError(single: Single<*>): Single<*> {
            return single.onErrorResumeNext { throwable: Throwable ->
                Single.error(parseApiError(throwable))
            }
        }

        private fun mapFlowableError(flowable: Flowable<*>): Flowable<*> {
            return flowable.onErrorResumeNext { throwable: Throwable ->
                Flowable.error(parseApiError(throwable))
            }
        }

        private fun mapCompletableError(completable: Completable): Completable {
            return completable.onErrorResumeNext { throwable: Throwable ->
                Completable.error(parseApiError(throwable))
            }
        }

        // Falls back to the original error when the body is missing or can't be parsed
        private fun parseApiError(error: Throwable): Throwable {
            // Only an HttpException carries a Response whose error body can be read; other errors,
            // such as network failures, are returned as they are.
            return if (error is HttpException) {
                try {
                    val response = error.response()
                    // The error body is read here as a character stream and handed straight to
                    // Gson; a missing response or body yields null, and the code below then keeps
                    // the original error.
                    val bodyObject = response?.errorBody()?.charStream()
                    (if (response != null && bodyObject != null) gson.fromJson<QuavedorApiError>(
                        bodyObject,
                        ApiErrorTypeToken().type
                    ) else null) ?: error
                } catch (e: Exception) {
                    // Any exception from reading or parsing, for example malformed JSON, is
                    // logged, and the HttpException is kept so the caller still sees an error.
                    Timber.e(e, "Unknown api error type")
                    error
                }
            } else {
                error
            }
        }

        /**
         * Delegating keeps the body type the wrapped adapter declared, so Retrofit converts
         * successful responses exactly as it would without this wrapper.
         */
        override fun responseType(): Type = wrappedAdapter.responseType();

        /**
         * The subclass captures QuavedorApiError as the generic type, so Gson uses the runtime
         * adapter factory for it.
         */
        private class ApiErrorTypeToken : TypeToken<QuavedorApiError>()
    }

}
