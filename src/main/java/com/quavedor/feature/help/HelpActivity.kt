/*
 * Help screen showing HelpFragment under the help toolbar title; deep links to configured FAQ
 * paths also open the FAQ page in Custom Tabs.
 */
package com.quavedor.feature.help

import android.os.Bundle
import ui.feedback.BaseToolbarActivity
import com.quavedor.common.ToolbarNavigationIcon
import com.quavedor.common.launchUrlInCustomTabs
import space.electra.R

class HelpActivity : BaseToolbarActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val uri = intent.data
    // A missing URI, a missing path or an unlisted path yields null or false, so nothing is
    // launched.
    if (uri?.path?.let(resources.getStringArray(R.array.faq_paths)::contains) == true)
      launchUrlInCustomTabs(this, getString(R.string.url__faq), ToolbarNavigationIcon.BACK_ARROW)
  }

  override fun createContentFragment(): HelpFragment = HelpFragment.newInstance()
  override val toolbarTitle
    get() = getString(R.string.help__title)
}
