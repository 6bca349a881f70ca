/*
 * Sets the RegisterProfileFragment presenter field to a dagger.Lazy ProfilePresenter, resolved on
 * first access.
 */
package com.quavedor.feature.register.profile;

public final class PersonalDetailsMembersInjector {

  public static void injectStep(RegisterProfileFragment screen, dagger.Lazy<ProfilePresenter> presenterLazy) {
    screen.presenter = presenterLazy;
  }
}
