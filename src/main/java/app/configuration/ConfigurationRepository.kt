/*
 * Keeps the configuration JSON cached in shared preferences, refreshes it from the API and exposes
 * it as one shared stream. Refresh requests go through a subject throttled to one per 10 seconds,
 * and each successful fetch writes both the JSON and the fetch time. The stored JSON is read back
 * and paired with the MinAppVersion parsed from it. The pair passes through the
 * MinAppVersionFilter and is then parsed into a Configuration, and the last result is replayed to
 * later subscribers. Construction subscribes the pipeline and then requests one refresh.
 */
package app.configuration

import app.config.FlavorConfig
import app.rental.config.Configuration
import app.rental.config.MinAppVersion
import app.rental.config.ReferralCredits
import com.quavedor.common.ConnectivityMonitor
import com.quavedor.common.Optional
import com.quavedor.common.filterSomeObservable
import com.quavedor.common.preferences.GsonOptionalSerializer
import com.quavedor.common.toOptional
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.jakewharton.rx.replayingShare
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.PublishSubject
import org.threeten.bp.Clock
import org.threeten.bp.Duration
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ConfigurationRepository(
    private val rxConfigurationSharedPreferences: RxSharedPreferences,
    gsonOptionalPrefsConverter: GsonOptionalSerializer<JsonObject>,
    private val configurationApi: ConfigurationApi,
    private val networkStateRepository: ConnectivityMonitor,
    updateForcer: MinAppVersionFilter,
    gson: Gson,
    dataFlavorConfig: FlavorConfig,
    private val clock: Clock
) {
    /**
     * Staleness window, read from the flavor config's timeZone value.
     */
    private val cacheDuration: Duration = dataFlavorConfig.timeZone

    private val refreshSubject = PublishSubject.create<Unit>()
    /**
     * A burst of triggers within one 10-second window collapses into a single request at the
     * window's end; flatMapCompletable lets a new request start while an earlier one is still
     * waiting to retry.
     */
    private val refreshPipeline = refreshSubject
        .throttleLast(10, TimeUnit.SECONDS)
        .flatMapCompletable { buildConfigurationRequest() }

    /**
     * Defaults to None, so nothing reaches configuration subscribers until a fetch has stored a
     * value.
     */
    private val configurationPref = rxConfigurationSharedPreferences.getObject(
        "key:configuration",
        Optional.None,
        gsonOptionalPrefsConverter
    )

    /**
     * Defaults to 0, so before the first successful fetch the cache always counts as stale.
     */
    private var timestampPref = rxConfigurationSharedPreferences.getLong(
        "key:configuration_timestamp",
        0L
    )

    /**
     * A cached value that fails to parse becomes None here instead of ending the shared stream.
     */
    private val cachedOptionalConfiguration = configurationPref.asObservable()
        .filterSomeObservable()
        .map(JsonSnapshotPairer(gson))
        .compose(updateForcer::filterMinAppVersion)
        .map(CachedConfigurationParser(gson))
        .replayingShare()

    /**
     * Drops the None results, so a cached value that failed to parse produces no emission here.
     */
    val configuration = cachedOptionalConfiguration
        .filterSomeObservable()

    val optionalConfiguration = cachedOptionalConfiguration

    /**
     * A getter, so each access builds a new mapped chain on top of the shared stream.
     */
    val mappedConfiguration
        get() = configuration
            .map(ConfigurationOptionalMapper())

    /**
     * Example: cached at 1,000 ms with a 60 s window gives invalid-at 61,000, which is stale at
     * 61,001 ms but not yet at exactly 61,000.
     */
    private fun isCacheStale(): Boolean {
        val cachedAt = timestampPref.get()
        val cacheInvalidAt = cachedAt + cacheDuration.toMillis()

        return cacheInvalidAt < clock.millis()
    }

    /**
     * The pipeline must be subscribed before the first onNext, because a PublishSubject drops
     * items that have no subscriber; the throttle still delays that first request by up to 10 s.
     */
    init {
        refreshPipeline.subscribe()
        triggerRefresh()
    }

    private fun buildConfigurationRequest(): Completable = configurationApi.fetchConfiguration()
        .doOnError(ConfigErrorLogger)
        .retryWhen {
            // Retries are driven by connectivity emissions that are true, not by the error itself.
            networkStateRepository.observeConnectivity()
                .filter(ConnectedPredicate)
        }
        .doOnSuccess {
            // Writing the pref emits through cachedOptionalConfiguration, and the new time resets
            // the staleness check.
            configurationPref.set(it.toOptional())
            timestampPref.set(clock.millis())
        }
        .ignoreElement()

    fun triggerRefresh() {
        refreshSubject.onNext(Unit)
    }

    fun refreshIfStale() {
        if (isCacheStale()) {
            triggerRefresh()
        }
    }

    /**
     * Passes a connectivity value on only when it reports connected.
     */
    private object ConnectedPredicate : Predicate<Boolean> {
        override fun test(t: Boolean): Boolean = t
    }

    private object ConfigErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Timber.e(t, "Error occurred while retrieving configuration")
        }
    }

    private class ConfigurationOptionalMapper : Function<Configuration, Optional<ReferralCredits>> {
        override fun apply(t: Configuration): Optional<ReferralCredits> {
            return t.referralCredits.toOptional()
        }
    }

    /**
     * Keeps the raw JSON next to its parsed MinAppVersion, so the version filter can act while the
     * parser still has the full JSON.
     */
    private class JsonSnapshotPairer(
        private val gson: Gson
    ) : Function<JsonObject, Pair<JsonObject, MinAppVersion>> {
        override fun apply(json: JsonObject): Pair<JsonObject, MinAppVersion> {
            return json to gson.fromJson(json, ConfigurationDtoTypeToken().type)
        }

        private class ConfigurationDtoTypeToken : TypeToken<MinAppVersion>()
    }

    private class CachedConfigurationParser(
        private val gson: Gson
    ) : Function<Pair<JsonObject, MinAppVersion>, Optional<Configuration>> {
        override fun apply(jsonMinV: Pair<JsonObject, MinAppVersion>): Optional<Configuration> {
            // Only the JSON is used; the MinAppVersion was needed only by the filter.
            val (json) = jsonMinV
            val cached = try {
                gson.fromJson<Configuration?>(json, ConfigurationTypeToken().type)
            } catch (ex: Exception) {
                Timber.e(ex, "Parsing of cached value failed")
                null
            }
            return cached.toOptional()
        }

        private class ConfigurationTypeToken : TypeToken<Configuration>()
    }
}
