package com.quavedor.common

import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.ofType

/**
 * Filters out all [Optional.None] instances
 * and unwraps the [Optional.Some] instances.
 *
 */
fun <T : Any> Maybe<Optional<T>>.filterSomeMaybe(): Maybe<T> =
    this.filter { it is Optional.Some }.map { it.toNullable() }

/**
 * Becomes a Maybe because None completes empty.
 */
fun <T : Any> Single<Optional<T>>.filterSomeSingle(): Maybe<T> =
    this.filter { it is Optional.Some }.map { it.toNullable() }

/**
 * ofType filters and casts in one step, so map receives Some directly.
 */
fun <T : Any> Observable<Optional<T>>.filterSomeObservable(): Observable<T> =
    this.ofType<Optional.Some<T>>()
        .map { it.toNullable() }


/**
 * Wraps this value in [Optional]; `null` becomes [Optional.None].
 */
fun <T : Any> T?.toOptional(): Optional<T> =
    this?.let { Optional.Some(it) } ?: Optional.None
