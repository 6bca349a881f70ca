/*
 * Binds a CoordinatorLayout-rooted code verification screen. It contains a FAB include, a resend
 * progress bar, a resend button, a six-digit code field, two text views and a wrong-number button.
 * bind checks all seven IDs in that order, binding the FAB through FabBinding. It stops at the
 * first absent ID with a NullPointerException naming it. Six of the seven are stored as fields;
 * verificationCodeText is required but dropped by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.SixDigitsCodeEditText;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import app.ui.common.fab.FabBinding;

import space.electra.R;

public final class PhoneVerificationBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FabBinding nextStepFabPhoneConfirmation;

  /**
   * The resend progress bar and the resend button are exposed as separate fields, so callers can
   * show and hide each on its own.
   */
  public final MaterialProgressBar progressBarResendCode;

  public final Button resendCodeButton;

  public final SixDigitsCodeEditText sixDigitsEditText;

  public final TextView verificationInfoText;

  public final Button wrongPhoneNumberButton;

  private PhoneVerificationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FabBinding nextStepFab, @NonNull MaterialProgressBar progressBarResendCode,
      @NonNull Button resendCodeButton, @NonNull SixDigitsCodeEditText sixDigitsEditText,
      @NonNull TextView verificationCodeText, @NonNull TextView verificationInfoText,
      @NonNull Button wrongPhoneNumberButton) {
    this.rootView = rootView;
    this.nextStepFabPhoneConfirmation = nextStepFab;
    this.progressBarResendCode = progressBarResendCode;
    this.resendCodeButton = resendCodeButton;
    this.sixDigitsEditText = sixDigitsEditText;
    this.verificationInfoText = verificationInfoText;
    this.wrongPhoneNumberButton = wrongPhoneNumberButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneVerificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The FAB include is found by nextStepFabPhoneConfirmation and exposed under that name.
      id = R.id.nextStepFabPhoneConfirmation;
      View nextStepFabPhoneConfirmation = rootView.findViewById(R.id.nextStepFabPhoneConfirmation);
      if (nextStepFabPhoneConfirmation == null) {
        break missingId;
      }
      // This call is reached only with a non-null include view. Because the FAB is looked up
      // first, its failure takes priority over any later missing view.
      FabBinding nextStepFab = FabBinding.bind(nextStepFabPhoneConfirmation);

      id = R.id.progressBarResendCode;
      MaterialProgressBar progressBarResendCode = rootView.findViewById(R.id.progressBarResendCode);
      if (progressBarResendCode == null) {
        break missingId;
      }

      id = R.id.resendCodeButton;
      Button resendCodeButton = rootView.findViewById(R.id.resendCodeButton);
      if (resendCodeButton == null) {
        break missingId;
      }

      id = R.id.sixDigitsEditText;
      SixDigitsCodeEditText sixDigitsEditText = rootView.findViewById(R.id.sixDigitsEditText);
      if (sixDigitsEditText == null) {
        break missingId;
      }

      // verificationCodeText must exist for bind to succeed, yet it is passed only to the
      // constructor and never stored.
      id = R.id.verificationCodeText;
      TextView verificationCodeText = rootView.findViewById(R.id.verificationCodeText);
      if (verificationCodeText == null) {
        break missingId;
      }

      id = R.id.verificationInfoText;
      TextView verificationInfoText = rootView.findViewById(R.id.verificationInfoText);
      if (verificationInfoText == null) {
        break missingId;
      }

      id = R.id.wrongPhoneNumberButton;
      Button wrongPhoneNumberButton = rootView.findViewById(R.id.wrongPhoneNumberButton);
      if (wrongPhoneNumberButton == null) {
        break missingId;
      }

      // The cast demands a CoordinatorLayout root; the arguments follow the constructor's order,
      // with verificationCodeText before verificationInfoText.
      return new PhoneVerificationBinding((CoordinatorLayout) rootView, nextStepFab,
          progressBarResendCode, resendCodeButton, sixDigitsEditText, verificationCodeText,
          verificationInfoText, wrongPhoneNumberButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
