/*
 * Base for Mosby MVI linear layouts that expose a typed view binding. The init block injects the
 * layout while it is being constructed, using the view injector of its host activity.
 */
package app.injection

import android.content.Context
import android.util.AttributeSet

abstract class BindingMvpCustomLayout<V : com.hannesdorfmann.mosby3.mvp.MvpView, P : com.hannesdorfmann.mosby3.mvi.MviPresenter<V, *>, VB : androidx.viewbinding.ViewBinding>(
    context: Context,
    attributes: AttributeSet
) : com.hannesdorfmann.mosby3.mvi.layout.MviLinearLayout<V, P>(context, attributes) {

    abstract val binding: VB

    init {
        ViewInjector.inject(this)
    }
}
