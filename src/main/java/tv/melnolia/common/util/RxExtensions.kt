package tv.melnolia.common.util

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * The work upstream runs on the io scheduler and the results arrive on the main thread.
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Flowable<T>.applySchedulers(): Flowable<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Single<T>.applySchedulers(): Single<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun <T> Maybe<T>.applySchedulers(): Maybe<T> =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

fun Completable.applySchedulers(): Completable =
    subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

/**
 * Errors that no caller handles are only logged, so a failing stream never crashes the app.
 */
private val logError: (Throwable) -> Unit = { Timber.e(it) }

/**
 * Subscribes with applySchedulers: the chain (database and network calls in map included) runs on
 * io and the callbacks on the main thread. An exception thrown in onNext ends the stream and goes
 * to onError, which by default only logs it.
 */
fun <T> Observable<T>.subscribeSafe(
    onError: (Throwable) -> Unit = logError,
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable =
    applySchedulers().subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

fun <T> Flowable<T>.subscribeSafe(
    onError: (Throwable) -> Unit = logError,
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable =
    applySchedulers().subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

fun <T> Single<T>.subscribeSafe(
    onError: (Throwable) -> Unit = logError,
    onSuccess: (T) -> Unit = {}
): Disposable =
    applySchedulers().subscribe({ onSuccess(it) }, { onError(it) })

/**
 * onComplete comes first: it runs when the Maybe ends empty, e.g. a database lookup that found
 * nothing, so subscribeSafe({ notFound() }, {}, { found(it) }) handles both outcomes.
 */
fun <T> Maybe<T>.subscribeSafe(
    onComplete: () -> Unit = {},
    onError: (Throwable) -> Unit = logError,
    onSuccess: (T) -> Unit = {}
): Disposable =
    applySchedulers().subscribe({ onSuccess(it) }, { onError(it) }, { onComplete() })

fun Completable.subscribeSafe(
    onError: (Throwable) -> Unit = logError,
    onComplete: () -> Unit = {}
): Disposable =
    applySchedulers().subscribe({ onComplete() }, { onError(it) })
