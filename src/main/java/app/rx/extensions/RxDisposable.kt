/*
 * Lets disposables be added to a CompositeDisposable with +=, as in disposables += subscription.
 */
package app.rx.extensions

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@Suppress("NOTHING_TO_INLINE")
inline operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    this.add(disposable)
}
