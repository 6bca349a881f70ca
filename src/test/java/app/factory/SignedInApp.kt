package app.factory

import com.quavedor.application.StartedAppTest

/** Loads the signed-in rider's profile, as the main screen does when the rider arrives there. */
fun StartedAppTest.loadProfile() = app.appComponent.getProfileRepository().fetchProfile().blockingAwait()
