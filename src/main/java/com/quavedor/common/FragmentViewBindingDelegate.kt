/*
 * The constructor chains two lifecycle observers. The fragment's ON_CREATE starts watching its
 * view lifecycle owners, and each owner's ON_DESTROY ends that view's binding. So after the view
 * is recreated, the next read binds the new view rather than the stale one.
 */
package com.quavedor.common

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the fragment's view on first read and drops the binding when the view is destroyed,
 * after handing it to [onViewDestroyed].
 */
class FragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: Fragment,
    private val viewBindingFactory: (View) -> T,
    private val onViewDestroyed: ((T) -> Unit)? = null
) : ReadOnlyProperty<Fragment, T> {

    /**
     * Set only by getValue and cleared only when a view lifecycle is destroyed.
     */
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE) {
                // Observing with the fragment as owner ends this observation when the fragment
                // itself is destroyed. A null owner between views is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment, Observer { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(LifecycleEventObserver { _, viewEvent ->
                        if (viewEvent == Lifecycle.Event.ON_DESTROY) {
                            // The callback runs before the binding is cleared, so it still gets
                            // the old views.
                            binding?.let { onViewDestroyed?.invoke(it) }
                            binding = null
                        }
                    })
                })
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Between a view's creation and its destruction, every read returns the same binding.
        binding?.let { return it }
        // Reading before onCreateView has produced a view, or after the view is gone, throws
        // IllegalStateException.
        val view = checkNotNull(thisRef.view) { "The binding of ${property.name} is read while the fragment has no view" }
        return viewBindingFactory(view).also { binding = it }
    }
}
