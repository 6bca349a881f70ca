/*
 * Adds User-Agent and Accept-Language headers to every outgoing OkHttp request. Both values are
 * read from the providers on each call, so a language change applies from the next request.
 */
package app.network

import app.core.LanguageProvider
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val userAgentHeaderProvider: UserAgentProvider,
    private val userLanguageApiCodeProvider: LanguageProvider
): Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
                .newBuilder()
                .header("User-Agent", userAgentHeaderProvider.getUserAgent())
                .header("Accept-Language", userLanguageApiCodeProvider.getCurrentLanguage())
                .build()

        return chain.proceed(request)
    }
}
