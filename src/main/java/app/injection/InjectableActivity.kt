/*
 * DaggerAppCompatActivity that also receives the view injector ViewInjector uses for the views it
 * hosts.
 */
package app.injection

import android.view.View
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

abstract class InjectableActivity : dagger.android.support.DaggerAppCompatActivity(), HasViewInjector {

    @Inject
    lateinit override var viewInjector: DispatchingAndroidInjector<View>
}
