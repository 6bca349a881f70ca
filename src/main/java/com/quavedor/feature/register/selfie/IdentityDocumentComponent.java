/*
 * Dagger Android injector for SelfieFragment, plus its nested Factory subtype.
 */
package com.quavedor.feature.register.selfie;

public interface IdentityDocumentComponent extends dagger.android.AndroidInjector<SelfieFragment> {

  interface Builder extends dagger.android.AndroidInjector.Factory<SelfieFragment> {}
}
