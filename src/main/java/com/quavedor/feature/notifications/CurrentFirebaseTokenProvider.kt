package com.quavedor.feature.notifications

import i.b.y

class CurrentFirebaseTokenProvider {

    fun fetchToken(): y<String> {
        // FirebaseTokenSource holds no state, so the one object serves every call.
        return y.k(FirebaseTokenSource)
    }
}
