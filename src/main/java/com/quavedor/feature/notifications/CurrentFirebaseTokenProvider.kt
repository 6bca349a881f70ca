/*
 * Each subscription to fetchToken runs FirebaseTokenSource anew.
 */
package com.quavedor.feature.notifications

import io.reactivex.Single

class CurrentFirebaseTokenProvider {

    fun fetchToken(): Single<String> {
        return Single.create(FirebaseTokenSource)
    }
}
