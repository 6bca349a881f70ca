/*
 * Declares the mail fragment's injector together with the factory interface that creates it.
 */
package com.quavedor.feature.settings.editprofile.mail;

import dagger.android.AndroidInjector;

public interface MailFragmentSubcomponent extends AndroidInjector<EditMailFragment> {
  interface MailFragmentSubcomponentBuilder extends AndroidInjector.Factory<EditMailFragment> { }
}
