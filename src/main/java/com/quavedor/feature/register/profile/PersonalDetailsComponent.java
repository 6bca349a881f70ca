/*
 * Dagger Android injector for RegisterProfileFragment, plus its nested Factory subtype.
 */
package com.quavedor.feature.register.profile;

public interface PersonalDetailsComponent extends dagger.android.AndroidInjector<RegisterProfileFragment> {

  interface Builder extends dagger.android.AndroidInjector.Factory<RegisterProfileFragment> {}
}
