/*
 * Declares the injector for ReportProblemFragment, with a nested Builder as its factory.
 */
package com.quavedor.feature.reportproblem;

import dagger.android.AndroidInjector;

public interface ReportProblemSubcomponent extends AndroidInjector<ReportProblemFragment> {
    interface Builder extends AndroidInjector.Factory<ReportProblemFragment> { }
}
