/*
 * Shares one upstream subscription and replays the latest item to each new subscriber through
 * ReplayingShare.
 */
package app.rx.replay

import com.jakewharton.rx.ReplayingShare
import io.reactivex.Observable

fun <T> Observable<T>.replayingShare(): Observable<T> {
    return compose(ReplayingShare.instance())
}
