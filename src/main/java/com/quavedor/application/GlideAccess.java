/*
 * Static helpers that get a Glide RequestManager for a View or a Fragment; nothing is stored, and
 * each call goes straight to Glide.
 */
package com.quavedor.application;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;


public final class GlideAccess {
  public static RequestManager getRequestManager(View view) {
    final RequestManager requestManager = Glide.with(view);
    return requestManager;
  }

  public static RequestManager getFragmentRequestManager(Fragment fragment) {
    final RequestManager requestManager = Glide.with(fragment);
    return requestManager;
  }

  /**
   * Chosen at compile time by the argument's static type; it only delegates to
   * getFragmentRequestManager.
   */
  public static RequestManager getRequestManager(Fragment fragment) {
    return getFragmentRequestManager(fragment);
  }
}
