package app.injection

import androidx.annotation.LayoutRes

/**
 * A Basic fragment which merely a boilerplate solution to automatically injecting with android
 */
abstract class InjectableFragment : dagger.android.support.DaggerFragment {

    /**
     * Lets subclasses give a layout resource or none.
     */
    constructor()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}
