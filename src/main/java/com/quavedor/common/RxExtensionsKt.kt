package com.quavedor.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import arrow.core.Either
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.MainThreadDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Work is subscribed on the IO pool, and terminal events arrive on the Android main thread.
 */
fun Completable.applyIoSchedulers(): Completable =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> Observable<T>.applyIoSchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

fun <T> createFlowable(
    mode: BackpressureStrategy,
    source: (FlowableEmitter<T>) -> Unit
): Flowable<T> = Flowable.create(FlowableOnSubscribe(source), mode)

/**
 * The value follows only a normal completion; after an upstream error it is never emitted.
 */
fun <T> Observable<T>.endWith(value: T): Observable<T> =
    concatWith(Observable.just(value))

/**
 * Wraps each element in an Either containing a Throwable in its left value or a T in it's right
 * value
 */
fun <T> Observable<T>.mapToEitherObservable(): Observable<Either<Throwable, T>> = map<Either<Throwable, T>> {
    // An error becomes one final Left and the stream then completes, so no later items arrive.
    Either.right(it)
}.onErrorReturn { th: Throwable -> Either.left(th) }

/**
 * Wraps each element in an Either containing a Throwable in its left value or a T in it's right
 * value
 */
fun <T> Flowable<T>.mapToEitherFlowable(): Flowable<Either<Throwable, T>> = map<Either<Throwable, T>> {
    Either.right(it)
}.onErrorReturn { th: Throwable -> Either.left(th) }

/**
 * Wraps each element in an Either containing a Throwable in its left value or a T in it's right
 * value
 */
fun <T> Single<T>.mapToEitherSingle(): Single<Either<Throwable, T>> = map<Either<Throwable, T>> {
    Either.right(it)
}.onErrorReturn { th: Throwable -> Either.left(th) }

/**
 * The seed pair is skipped, so 1, 2, 3 gives (null, 1), (1, 2), (2, 3); the first left element is
 * null.
 */
fun <T> Observable<T>.pairWithPrevious(): Observable<Pair<T, T>> = scan<Pair<*, *>>(
    Pair(null, null)
) { previous, value -> Pair(previous.second, value) }
    .skip(1).cast(Pair::class.java) as Observable<Pair<T, T>>

/**
 * Converts a Single<Optional<T>> to a Maybe<T>. Returns `Maybe.empty` if the Optional is None
 */
fun <T : Any> Single<Optional<T>>.toMaybeFromOptional(): Maybe<T> = toMaybe().flatMap { optional ->
    optional.unwrap()?.let { Maybe.just(it) } ?: Maybe.empty()
}

/**
 * An empty Maybe becomes Optional.None, so only an upstream error fails the Single.
 */
fun <T : Any> Maybe<T>.toSingleOptional(): Single<Optional<T>> = map {
    it.toOptional()
}.toSingle(Optional.None)

fun <T : Any> LiveData<T>.asNullSafeObservable(): Observable<Optional<T>> = Observable.create { emitter ->
    val observer = Observer<T> { emitter.onNext(it.toOptional()) }
    // observeForever ignores lifecycle, so the observer stays until dispose removes it on the main
    // thread.
    observeForever(observer)
    emitter.setDisposable(object : MainThreadDisposable() {
        override fun onDispose() {
            removeObserver(observer)
        }
    })
}

/**
 * Emits from down to 0 and then completes: from 3 gives 3, 2, 1, 0, one per interval.
 */
fun Observables.countdownToZero(
    from: Long,
    interval: Long,
    timeUnit: TimeUnit,
    initialDelay: Long = 0L,
    scheduler: Scheduler = Schedulers.computation()
): Observable<Long> = Observable.interval(
    initialDelay, interval, timeUnit, scheduler
).map { from - it }.takeWhile { it >= 0 }

fun <T> Observables.emitWithDelay(
    delay: Long,
    timeUnit: TimeUnit,
    value: T,
    startWith: T?
): Observable<T> {
    var observable = Observable.timer(delay, timeUnit).map { value }
    if (startWith != null) {
        // startWith emits at once on subscribe, before the timer's delayed value.
        observable = observable.startWith(startWith)
    }
    return observable
}

fun applyIoSchedulersCompletable(completable: Completable): Completable = completable.applyIoSchedulers()
