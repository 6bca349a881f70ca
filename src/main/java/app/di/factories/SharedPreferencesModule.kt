/*
 * Supplies serializers built on the injected Gson and several RxSharedPreferences wrappers, each
 * bound to its own private SharedPreferences file name. Because every serializer reuses the same
 * Gson, any adapters registered on it also apply to the stored JsonObject, Set<Int> and
 * UserProfile values. The file name string fixes where a store's values live on disk. Renaming one
 * therefore starts an empty file and leaves earlier saved values in the old one.
 */
package app.di.factories

import android.content.Context
import com.quavedor.common.preferences.GsonCollectionSerializer
import com.quavedor.common.preferences.GsonOptionalSerializer
import com.quavedor.data.profile.model.UserProfile
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import dagger.Module
import dagger.Provides

/**
 * 共用のキャッシュと設定を永続化する
 */
@Module
class NetworkModule {

    /**
     * アクティビティ用のプリファレンス
     */
    @Provides
    fun provideFallbackApiClient(context: Context): RxSharedPreferences =
        RxSharedPreferences.create(context.getSharedPreferences("activity", Context.MODE_PRIVATE))

    /**
     * JsonObject用のシリアライザを提供する
     */
    @Provides
    fun provideJsonObjectSerializer(
        gson: Gson
    ): GsonOptionalSerializer<JsonObject> =
        GsonOptionalSerializer(JsonObject::class.java, gson)


    /**
     * The anonymous TypeToken subclass keeps the generic Set<Int> type at runtime, which a plain
     * class literal would erase.
     */
    @Provides
    fun provideIntegerSetSerializer(gson: Gson): GsonCollectionSerializer<Int, Set<Int>> =
        GsonCollectionSerializer(object : TypeToken<Set<Int>>() {}, gson)

    /**
     * Uses the same pattern as the JsonObject serializer, bound to UserProfile with the injected
     * Gson.
     */
    @Provides
    fun provideUserProfileSerializer(gson: Gson): GsonOptionalSerializer<UserProfile> =
        GsonOptionalSerializer(UserProfile::class.java, gson)

    /**
     * 設定用のプリファレンス
     */
    @Provides
    fun provideSecondaryStore(context: Context): RxSharedPreferences =
        RxSharedPreferences.create(context.getSharedPreferences("configuration", Context.MODE_PRIVATE))

    /**
     * ファイアベースのトークン同期のキャッシュ
     */
    @Provides
    fun provideApiClient(context: Context): RxSharedPreferences =
        RxSharedPreferences.create(context.getSharedPreferences("firebase_token_sync_prefs", Context.MODE_PRIVATE))

    /**
     * プロモコード用のプリファレンス
     */
    @Provides
    fun providePrimaryStore(context: Context): RxSharedPreferences =
        RxSharedPreferences.create(context.getSharedPreferences("promo_code_prefs", Context.MODE_PRIVATE))

    /**
     * ビークルモデルのキャッシュ
     */
    @Provides
    fun provideAlternateApiClient(context: Context): RxSharedPreferences =
        RxSharedPreferences.create(context.getSharedPreferences("vehicle_model", Context.MODE_PRIVATE))
}
