package com.quavedor.feature.login

import android.view.Window
import com.quavedor.securescreenmanager.WindowProvider
import dagger.Module
import dagger.Provides

@Module
object SecureScreenModule {
  @Provides
  fun provideSecureScreenManager(loginFragment: LoginFragment): WindowProvider = object : WindowProvider {
    override fun getWindow(): Window {
      return loginFragment.requireActivity().window
    }
  }
}
