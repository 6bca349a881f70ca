/*
 * Base activity that hosts one content fragment, supplied by the subclass, in a container, with or
 * without a toolbar. The layout is chosen by hasToolbar during onCreate, and the toolbar gets the
 * subclass title.
 */
package ui.feedback

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.quavedor.common.R
import com.quavedor.common.binding.ActivityFragmentHolderWithoutToolbarBinding
import com.quavedor.common.binding.FragmentHolderWithToolbarBinding
import com.quavedor.common.replaceFragment

abstract class BaseToolbarActivity : AppCompatActivity() {

    /**
     * Fixed at true, so the toolbar layout is the default unless hasToolbar is overridden.
     */
    private val usesToolbar: Boolean = true

    open val hasToolbar: Boolean
        get() = usesToolbar

    abstract fun createContentFragment(): Fragment

    abstract val toolbarTitle: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout()

        // The fragment is added only on a fresh start. After recreation the restored fragment is
        // kept, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            replaceFragment(createContentFragment(), R.id.fragmentContainer)
        }
    }

    private fun inflateLayout() {
        // hasToolbar is read inside onCreate, so an override must not depend on state set later.
        if (hasToolbar) {
            val binding = FragmentHolderWithToolbarBinding.inflate(layoutInflater)
            setContentView(binding.root)

            setupToolbar(binding)
        } else {
            val binding = ActivityFragmentHolderWithoutToolbarBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }
    }

    private fun setupToolbar(binding: FragmentHolderWithToolbarBinding) {
        // The title is set after this call because supportActionBar stays null until a toolbar is
        // attached.
        setSupportActionBar(binding.toolbar)

        supportActionBar?.run {
            title = toolbarTitle
        }
    }
}
