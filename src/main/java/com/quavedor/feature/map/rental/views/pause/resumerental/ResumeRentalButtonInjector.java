/*
 * Gives a ResumeRentalButton a Lazy presenter, built on the first get() and reused on later calls.
 */
package com.quavedor.feature.map.rental.views.pause.resumerental;

public final class ResumeRentalButtonInjector
{
    public static void injectPresenter(ResumeRentalButton resumeRentalButton,
                                       dagger.Lazy<ResumeRentalPresenter> presenter) {
        resumeRentalButton.presenter = presenter;
    }
}
