/*
 * MaterialButton that works as a Mosby MVI view. It injects itself from its host activity when
 * constructed. It then hands window attach, window detach and state save and restore to a
 * ViewGroupMviDelegateImpl, which links the button to its presenter. Because the overrides here
 * send saving and restoring to the delegate, the delegate can only reach the button's own state
 * handling through superOnSaveInstanceState and superOnRestoreInstanceState.
 */
package app.injection

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.hannesdorfmann.mosby3.ViewGroupMviDelegateCallback
import com.hannesdorfmann.mosby3.ViewGroupMviDelegateImpl

abstract class MvpMaterialButton<V : com.hannesdorfmann.mosby3.mvp.MvpView, P : com.hannesdorfmann.mosby3.mvi.MviPresenter<V, *>> :

    ViewGroupMviDelegateCallback<V, P>, MaterialButton {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        ViewInjector.inject(this)
    }

    /**
     * The delegate is lazy, so it is built on first use instead of during construction. This
     * button serves as both the delegate's callback and its view.
     */
    private val mviDelegateLazy = lazy<ViewGroupMviDelegateImpl<V, P>> {
        ViewGroupMviDelegateImpl<V, P>(
            this@MvpMaterialButton,
            this@MvpMaterialButton,
            true
        )
    }

    override fun superOnSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState()
    }

    override fun superOnRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState(state)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mviDelegate.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mviDelegate.onDetachedFromWindow()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // This does not call super itself; superOnRestoreInstanceState gives the delegate that
        // path.
        mviDelegate.onRestoreInstanceState(state)
    }

    override fun onSaveInstanceState(): Parcelable {
        return mviDelegate.onSaveInstanceState()
    }

    override fun setRestoringViewState(restoringViewState: Boolean) {
        // nothing on purpose here
    }

    /**
     * The delegate that glues this MVI view with its presenter.
     */
    private val mviDelegate: ViewGroupMviDelegateImpl<V, P>
        get() {
            return mviDelegateLazy.value
        }

    abstract override fun getMvpView(): V
}
