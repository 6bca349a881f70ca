/*
 * Mosby MVP activity that Dagger injects at the start of onCreate. It then hosts two injectors:
 * the general one, which fragments use through HasAndroidInjector, and the view injector, which
 * ViewInjector uses.
 */
package app.injection

import android.os.Bundle
import android.view.View
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

abstract class InjectableMviActivity<V : com.hannesdorfmann.mosby3.mvp.MvpView, P : com.hannesdorfmann.mosby3.mvp.MvpPresenter<V>> : com.hannesdorfmann.mosby3.mvp.MvpActivity<V, P>(), HasAndroidInjector, HasViewInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit override var viewInjector: DispatchingAndroidInjector<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate. Fragments restored there attach and look up
        // androidInjector, so it has to be set already.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun androidInjector(): DispatchingAndroidInjector<Any> {
        return androidInjector
    }
}
