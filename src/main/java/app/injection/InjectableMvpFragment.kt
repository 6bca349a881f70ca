/*
 * Mosby MVI fragment that is injected in onAttach through the nearest HasAndroidInjector. It also
 * acts as a HasAndroidInjector for its own child fragments.
 */
package app.injection

import android.content.Context
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class InjectableMvpFragment<V : com.hannesdorfmann.mosby3.mvp.MvpView, P : com.hannesdorfmann.mosby3.mvi.MviPresenter<V, *>> : com.hannesdorfmann.mosby3.mvi.MviFragment<V, P>(), HasAndroidInjector {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        dagger.android.support.AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
