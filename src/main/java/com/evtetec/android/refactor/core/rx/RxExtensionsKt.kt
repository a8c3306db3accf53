/*
 * Gives each of the five RxJava stream types an async() shortcut: upstream work subscribes on the
 * io scheduler, and results arrive on the Android main thread. Operators chained after async()
 * also run on the main thread, so call it just before subscribing.
 */
@file:JvmName("RxExtensionsKt")

package com.evtetec.android.refactor.core.rx

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

fun <T> Observable<T>.async(): Observable<T> = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.async(): Single<T> = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun Completable.async(): Completable = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.async(): Maybe<T> = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.async(): Flowable<T> = subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
