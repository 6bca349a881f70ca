/*
 * Pushes the app's current language to the server profile when a cached profile exists and its
 * language differs, so a matching profile sends nothing.
 */
package app.profile

import app.core.LanguageProvider
import com.quavedor.common.filterSomeObservable
import com.quavedor.data.profile.model.ProfileUpdate

class AppLanguageSync(
    private val profileRepository: ProfileRepository,
    private val appLanguageApiCodeProvider: LanguageProvider
) {

    fun syncLanguage() {
        profileRepository.userProfileStream
            .filterSomeObservable()
            .filter {
                it.language != appLanguageApiCodeProvider.getCurrentLanguage()
            }.map {
                ProfileUpdate.LanguageUpdate(appLanguageApiCodeProvider.getCurrentLanguage())
            }
            .flatMapCompletable {
                // Failed updates complete quietly, so an error never ends the subscription to
                // later profile changes.
                profileRepository.updateProfile(it)
                    .onErrorResumeNext(CompleteOnErrorFunction)
            }.subscribe()
    }
}
