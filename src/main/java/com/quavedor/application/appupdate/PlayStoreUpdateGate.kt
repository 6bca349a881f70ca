package com.quavedor.application.appupdate

import android.content.Context
import app.injection.ActivityProvider

/**
 * Sends the update dialog to this package's Play Store listing.
 */
class PlayStoreUpdateGate(context: Context, currentActivityProvider: ActivityProvider) :
    UpdateRequiredGate(currentActivityProvider, "http://play.google.com/store/apps/details?id=${context.packageName}")
