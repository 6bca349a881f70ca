/*
 * Hosts the problem-report screen. The start function puts the context into the intent, where it
 * is read back lazily and handed to the content fragment. The toolbar's send action and the close
 * icon both end the flow: send goes through the fragment, and close finishes the activity.
 */
package com.quavedor.feature.reportproblem

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.quavedor.common.requireNonNullExtras
import com.quavedor.common.requireParcelable
import ui.feedback.BaseToolbarActivity
import org.jetbrains.anko.startActivity
import space.electra.R

class ReportProblemActivity : BaseToolbarActivity() {

    companion object {

        fun start(context: Context, problemType: ProblemContext) =
            context.startActivity<ReportProblemActivity>("key:problem_type" to problemType)
    }

    override val toolbarTitle: String get() = getString(R.string.report_problem__title)

    /**
     * Uses the same key that start writes.
     */
    private val problemType: ProblemContext by lazy { intent.requireNonNullExtras().requireParcelable<ProblemContext>("key:problem_type") }

    override fun createContentFragment(): androidx.fragment.app.Fragment = ReportProblemFragment.newInstance(problemType)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_toolbar_close)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.report_problem_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.send -> {
            // Safe cast: if the container holds no report fragment, the tap does nothing but is
            // still consumed.
            val fragment = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? ReportProblemFragment?
            fragment?.requestClose()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        // When super cannot navigate up, the close icon falls back to finishing the activity.
        return when (super.onSupportNavigateUp()) {
            true -> true
            false -> {
                finish()
                true
            }
        }
    }
}
