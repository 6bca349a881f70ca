package app.injection

import android.view.View
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

abstract class InjectableActivity : dagger.android.h.b(), HasViewInjector {

    @Inject
    lateinit override var viewInjector: DispatchingAndroidInjector<View>
}
