/*
 * Hosts a user guide screen chosen by a UserGuideType. The companion launchers pass the type as a
 * parcelable extra. A deep link path can override the extra by matching the configured path
 * arrays. Once resolved, the type selects the content fragment. For HowItWorks, the flavor config
 * may send the user to a web page in Custom Tabs and close this activity.
 */
package com.quavedor.feature.userguide

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.config.map.DefaultConfig as FlavorConfigImpl
import com.quavedor.common.KeyboardUtils
import com.quavedor.common.ToolbarNavigationIcon
import com.quavedor.common.launchUrlInCustomTabs
import com.quavedor.common.requireNonNullExtras
import com.quavedor.common.requireParcelable
import com.quavedor.feature.userguide.UserGuideType.FileNameUserGuide
import com.quavedor.feature.userguide.UserGuideType.HowItWorks
import com.quavedor.feature.userguide.UserGuideType.Onboarding
import org.jetbrains.anko.startActivity
import space.electra.R
import ui.feedback.BaseToolbarActivity

class UserGuideActivity : BaseToolbarActivity() {
    companion object {
        /**
         * The type travels under "key:user_guide", which the type property reads back when no deep
         * link path matches.
         */
        private fun launch(context: Context, userGuideType: UserGuideType) {
            context.startActivity<UserGuideActivity>("key:user_guide" to userGuideType)
        }

        fun startWithImages(context: Context, imageFileNamePrefixes: List<String>) {
            launch(context, FileNameUserGuide(imageFileNamePrefixes))
        }

        fun startHowItWorks(context: Context) = launch(context, HowItWorks)

        fun startOnboarding(context: Context) = launch(context, Onboarding)

        val launcher = Launcher
    }

    /**
     * Opens the onboarding guide; callers write launcher.launch(context) or launcher(context).
     */
    object Launcher {
        fun launch(context: Context) = startOnboarding(context)

        operator fun invoke(context: Context) = launch(context)
    }

    override val hasToolbar = false

    /**
     * The deep link path is checked against the how-it-works paths first, then the onboarding
     * paths. When there is no path or no match, the type is read from the extras, which must be
     * present.
     */
    private val type: UserGuideType by lazy {
        intent?.data?.path?.let {
            val type = when {
                it in resources.getStringArray(R.array.how_it_works_paths) ->
                    HowItWorks
                it in resources.getStringArray(R.array.onboarding_paths) ->
                    Onboarding
                else -> null
            }

            if (type != null)
                return@lazy type
        }

        intent.requireNonNullExtras().requireParcelable("key:user_guide")
    }

    override val toolbarTitle = ""

    override fun createContentFragment(): UserGuideFragment = UserGuideFragment.newInstance(type)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // KeyboardUtils is applied to the first child of the content root. requireNotNull throws
        // if the content view has no child yet.
        requireNotNull((findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)).let { KeyboardUtils.applyTo(it) }

        when (type) {
            HowItWorks -> {
                // When the flavor defines a how-it-works URL resource, that page opens in Custom
                // Tabs and the activity finishes. Without it, the guide shows normally.
                FlavorConfigImpl.HOW_IT_WORKS_OPTIONAL_URL_RESOURCE?.let { str ->
                    launchUrlInCustomTabs(getString(str), ToolbarNavigationIcon.X)
                    finish()
                }
            }

            else -> {
                // Nothing to do for other guide types
            }
        }
    }
}
