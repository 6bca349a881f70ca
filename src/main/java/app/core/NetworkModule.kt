/*
 * Assembles the HTTP stack. The OkHttp builder gets header, logging, transaction, request id and
 * replay interceptors, pinned TLS, socket tagging and a disk cache. Gson is set up for snake_case
 * JSON, and two Retrofit instances share that converter, one for the mobile API path and one for
 * the OAuth path. The builder from createHttpClientBuilder becomes a client either directly
 * through buildHttpClient or through addAuthInterceptor, which appends authentication as the last
 * interceptor.
 */
package app.core

import android.content.Context
import android.net.TrafficStats
import com.datatheorem.android.trustkit.TrustKit
import com.quavedor.common.gson.DurationTypeAdapter
import com.quavedor.errorhandling.QuavedorApiErrorTypeAdapterFactory
import com.quavedor.errorhandling.ErrorMappingCallAdapterFactory
import com.quavedor.interceptors.transaction.TransactionInterceptor
import com.quavedor.session.AuthInterceptor
import app.network.HeaderInterceptor
import app.network.LocationHeaderInterceptor
import app.network.RequestIdInterceptor
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapterFactory
import io.reactivex.schedulers.Schedulers
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okreplay.OkReplayInterceptor
import org.threeten.bp.Duration
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.Socket
import javax.net.SocketFactory

object NetworkModule {

    fun provideRetrofit(
        gson: Gson,
        okHttpClient: OkHttpClient,
        coreConfig: CoreConfig
    ) : Retrofit {
        // Calls subscribe on the io scheduler, and the RxJava adapter is wrapped so that errors
        // pass through ErrorMappingCallAdapterFactory with the same Gson. The base path ends in a
        // slash so that relative endpoint paths resolve beneath /mobile/.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(ErrorMappingCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()), gson))
            .baseUrl(coreConfig.baseUrl + "/mobile/")
            .client(okHttpClient)
            .build()
    }

    fun provideOAuthRetrofit(
        gson: Gson,
        okHttpClient: OkHttpClient,
        coreConfig: CoreConfig
    ) : Retrofit {
        // Unlike the mobile instance, OAuth calls use the plain RxJava adapter, so their errors do
        // not pass through ErrorMappingCallAdapterFactory.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .baseUrl(coreConfig.baseUrl + "/oauth/")
            .client(okHttpClient)
            .build()
    }

    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // Level NONE makes this interceptor log nothing even though it sits in the chain.
        return HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
    }

    fun provideReplayInterceptor(): OkReplayInterceptor {
        return OkReplayInterceptor()
    }

    fun createHttpClientBuilder(
        context: Context,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        userAgentHeaderInterceptor: HeaderInterceptor,
        geoLocationHeaderInterceptor: LocationHeaderInterceptor,
        transactionInterceptor: TransactionInterceptor,
        okReplayInterceptor: OkReplayInterceptor,
        remoteLoggingInterceptor: RequestIdInterceptor
    ): OkHttpClient.Builder {
        // Application interceptors run in the order they are added, so the header interceptor sees
        // each request first and the replay interceptor runs after every interceptor listed before
        // it. The cache holds up to 5 × 1024 × 1024 = 5,242,880 bytes in the app's cache
        // directory.
        val client = OkHttpClient.Builder()
            .addInterceptor(userAgentHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .addInterceptor(geoLocationHeaderInterceptor)
            .addInterceptor(transactionInterceptor)
            .addInterceptor(remoteLoggingInterceptor)
            // Certificate pinning through TrustKit
            .sslSocketFactory(
                TrustKit.getInstance().getSSLSocketFactory("pinned-api.example.com"),
                TrustKit.getInstance().getTrustManager("pinned-api.example.com")
            )
            .addInterceptor(okReplayInterceptor)
            .socketFactory(TaggingSocketFactory(SocketFactory.getDefault()))
            .cache(Cache(context.cacheDir, 5L * 1024 * 1024))
        return client
    }

    fun buildHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
        return builder.build()
    }

    /**
     * OkHttp builders are mutable, so the passed builder keeps the auth interceptor, and any
     * client built from it later includes authentication too.
     */
    fun addAuthInterceptor(builder: OkHttpClient.Builder, authenticateInterceptor: AuthInterceptor) : OkHttpClient {
        return builder.addInterceptor(authenticateInterceptor).build()
    }

    fun provideGson(typeAdapterFactories: List<TypeAdapterFactory>): Gson {
        // With this policy a field named tripId is read from and written to the JSON key trip_id.
        val builder = GsonBuilder()
            .setFieldNamingStrategy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .registerTypeAdapterFactory(QuavedorApiErrorTypeAdapterFactory())
            .registerTypeAdapterFactories(typeAdapterFactories)

        // nullSafe lets a JSON null map to a null Duration without reaching DurationTypeAdapter.
        // Complex map key serialization writes maps whose keys are objects as arrays of key and
        // value pairs.
        return builder.registerTypeAdapter(Duration::class.java, DurationTypeAdapter().nullSafe())
            .enableComplexMapKeySerialization()
            .create()
    }

    /**
     * Registers each factory in list order and returns the same builder so the chain can continue.
     * An empty list leaves the builder unchanged.
     */
    private fun GsonBuilder.registerTypeAdapterFactories(typeAdapterFactories: Collection<TypeAdapterFactory>): GsonBuilder {
        typeAdapterFactories.forEach { registerTypeAdapterFactory(it) }
        return this
    }

    class TaggingSocketFactory(factory: SocketFactory) : SocketFactoryDelegate(factory) {
        /**
         * TrafficStats.tagSocket applies the calling thread's current traffic stats tag, so this
         * socket's data is counted under that tag.
         */
        override fun configureSocket(socket: Socket): Socket {
            TrafficStats.tagSocket(socket)
            return socket
        }
    }
}
