/*
 * Hosts the login screen: a toolbar activity whose content is a LoginFragment, reachable plainly
 * or with an error dialog to show on arrival. The two start helpers put the dialog title and
 * message into the intent extras, and onCreate reads them back through lazy properties. In
 * onCreate, injection runs first, then the base setup, then the session router is given the
 * activity, and the dialog comes last.
 */
package com.quavedor.feature.login

import android.content.Context
import android.os.Bundle
import com.quavedor.common.SessionRouter
import com.quavedor.common.error.SimpleErrorDialogFragment
import com.quavedor.common.view.dialogs.showOnce
import ui.feedback.BaseToolbarActivity
import dagger.android.AndroidInjection
import javax.inject.Inject
import org.jetbrains.anko.startActivity
import space.electra.R

class LoginActivity : BaseToolbarActivity() {

  companion object {
    private const val KEY_DIALOG_TITLE = "key:dialog_title"
    private const val KEY_DIALOG_MESSAGE = "key:dialog_msg"

    /**
     * Starts with no extras, so both lazy dialog properties read null and no dialog appears.
     */
    fun start(context: Context) = context.startActivity<LoginActivity>()
    fun startWithDialog(context: Context, dialogTitle: String, dialogMessage: String) = context.startActivity<LoginActivity>(
            KEY_DIALOG_TITLE to dialogTitle,
            KEY_DIALOG_MESSAGE to dialogMessage,
    )
  }

  @Inject lateinit var sessionVerifier: SessionRouter

  /**
   * Reads the extra on first access and yields null when the extra is absent.
   */
  private val dialogTitle by lazy { intent.getStringExtra(KEY_DIALOG_TITLE) }
  private val dialogMessage by lazy { intent.getStringExtra(KEY_DIALOG_MESSAGE) }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Runs before super.onCreate so the injected router is already set when it is used below.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)
    sessionVerifier.startIfSignedIn(this)
    // Both extras must be present; a title without a message shows nothing.
    if (dialogTitle != null && dialogMessage != null) {
      showLoginErrorDialog()
    }
  }

  private fun showLoginErrorDialog() {
    // Both values were checked non-null in onCreate, which is the only caller, so the !! cannot
    // throw here.
    SimpleErrorDialogFragment.apply {
      create(dialogTitle!!, dialogMessage!!).showOnce(
              supportFragmentManager,
              fragmentTag,
      )
    }
  }

  override val toolbarTitle: String get() = getString(R.string.menu__sign_in)

  override fun createContentFragment(): LoginFragment = LoginFragment()
}
