// Stand-in for okreplay's OkReplayInterceptor (HTTP record/replay for tests; no version served
// here). The app adds it to its OkHttp client and never starts a recording, in which state the
// library's interceptor hands every call on unchanged; so does this one.
package okreplay

import okhttp3.Interceptor
import okhttp3.Response

class OkReplayInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
