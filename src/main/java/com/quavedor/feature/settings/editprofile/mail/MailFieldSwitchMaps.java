/*
 * Gives the EMAIL and PASSWORD constants of CancelErrorEvent the case numbers 1 and 2, stored at
 * their ordinals. The array is sized to values().length, and any other constant's slot stays 0.
 */
package com.quavedor.feature.settings.editprofile.mail;

// Ordinal lookup table for switches over the mail input fields.
public final class MailFieldSwitchMaps {
  public static final int[] $SwitchMap$com$quavedor$feature$settings$editprofile$mail$e_2$a = new int[EditProfileMailPresenter.CancelErrorEvent.values().length];

  static {
    $SwitchMap$com$quavedor$feature$settings$editprofile$mail$e_2$a[EditProfileMailPresenter.CancelErrorEvent.EMAIL.ordinal()] = 1;
    $SwitchMap$com$quavedor$feature$settings$editprofile$mail$e_2$a[EditProfileMailPresenter.CancelErrorEvent.PASSWORD.ordinal()] = 2;
  }
}
