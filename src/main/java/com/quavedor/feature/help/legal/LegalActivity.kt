/*
 * Toolbar activity titled with the legal string, hosting a new legal fragment as content.
 */
package com.quavedor.feature.help.legal

import ui.feedback.BaseToolbarActivity
import space.electra.R

class LegalActivity : BaseToolbarActivity() {

    override val toolbarTitle: String
        get() = getString(R.string.help__legal)

    override fun createContentFragment() = LegalFragment.newInstance()
}
