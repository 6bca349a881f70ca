/*
 * Binds the forgot-password layout: an email field with its input layout, a progress bar and a
 * reset button under a FrameLayout root. There is no inflate here, so the caller inflates the
 * layout and passes its root. bind looks up six ids in order, and fails with a
 * NullPointerException naming the first one it cannot find. Two of those ids, constraintLayout and
 * forgotPassInfoText, have no field in the binding.
 */
package app.ui.binding;

import space.electra.R;

public final class ForgotPasswordBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootView;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText emailEditText;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout emailTextInputLayout;

    @androidx.annotation.NonNull
    public final com.quavedor.common.view.ContentLoadingMaterialProgressBar progressBar;

    @androidx.annotation.NonNull
    public final android.widget.Button resetButton;

    /**
     * The constructor takes all six looked-up views but assigns only four. The constraint layout
     * and the info text stay reachable only through the root's view tree.
     */
    private ForgotPasswordBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
            @androidx.annotation.NonNull
                    androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText
                    emailEditText,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout
                    emailTextInputLayout,
            @androidx.annotation.NonNull android.widget.TextView forgotPassInfoText,
            @androidx.annotation.NonNull
                    com.quavedor.common.view.ContentLoadingMaterialProgressBar progressBar,
            @androidx.annotation.NonNull android.widget.Button resetButton) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.emailTextInputLayout = emailTextInputLayout;
        this.progressBar = progressBar;
        this.resetButton = resetButton;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ForgotPasswordBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            // This lookup still decides success. If R.id.constraintLayout is absent, bind throws
            // even when every exposed view exists.
            id = R.id.constraintLayout;
            androidx.constraintlayout.widget.ConstraintLayout constraintLayout =
                    rootView.findViewById(id);

            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.emailEditText;
            com.google.android.material.textfield.TextInputEditText emailEditText =
                    rootView.findViewById(id);

            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.emailTextInputLayout;
            com.google.android.material.textfield.TextInputLayout emailTextInputLayout =
                    rootView.findViewById(id);

            if (emailTextInputLayout == null) {
                break missingId;
            }

            // Like the constraint layout, this TextView must be present for bind to succeed,
            // although no field keeps it.
            id = R.id.forgotPassInfoText;
            android.widget.TextView forgotPassInfoText = rootView.findViewById(id);

            if (forgotPassInfoText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            com.quavedor.common.view.ContentLoadingMaterialProgressBar progressBar =
                    rootView.findViewById(id);

            if (progressBar == null) {
                break missingId;
            }

            id = R.id.resetButton;
            android.widget.Button resetButton = rootView.findViewById(id);

            if (resetButton == null) {
                break missingId;
            }

            // This is reached only after all six views were found. The cast requires a FrameLayout
            // root.
            return new ForgotPasswordBinding((android.widget.FrameLayout) rootView,
                    constraintLayout, emailEditText, emailTextInputLayout, forgotPassInfoText,
                    progressBar, resetButton);
        }

        // The message names the first missing id in lookup order, so it reports constraintLayout
        // before any of the exposed views.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
