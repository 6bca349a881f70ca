package com.quavedor.application;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * The casts assume Glide is set up to return GlideRequests; otherwise they throw
 * ClassCastException.
 */
public final class GlideAccess {
  public static GlideRequests getRequestManager(View view) {
    final GlideRequests requestManager = (GlideRequests) Glide.with(view);
    return requestManager;
  }

  /**
   * Requests made here follow the fragment's lifecycle.
   */
  public static GlideRequests getFragmentRequestManager(Fragment fragment) {
    final GlideRequests requestManager = (GlideRequests) Glide.with(fragment);
    return requestManager;
  }
}
