/*
 * Binds the edit-mail layout, which has an email field and a password field, each with its
 * wrapping TextInputLayout. inflate creates the tree and hands it to bind. bind looks up the four
 * views in field order and builds the binding only if all four are found. The first missing view
 * ends the lookups with a NullPointerException whose message carries that id's full resource name.
 */
package app.ui.binding;

import space.electra.R;

public final class EditMailBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * The edit text and its input layout are found by separate ids. bind does not check that one
     * is nested inside the other.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText emailEditText;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout emailTextInputLayout;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText passwordEditText;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout passwordTextInputLayout;

    private EditMailBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText
                    emailEditText,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout
                    emailTextInputLayout,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText
                    passwordEditText,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout
                    passwordTextInputLayout) {
        this.rootView = rootView;
        this.emailEditText = emailEditText;
        this.emailTextInputLayout = emailTextInputLayout;
        this.passwordEditText = passwordEditText;
        this.passwordTextInputLayout = passwordTextInputLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EditMailBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent only provides LayoutParams here. The root is attached afterwards, and only
        // when attachToParent is true.
        android.view.View root = inflater.inflate(R.layout.fragment_edit_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EditMailBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Example: if emailEditText and emailTextInputLayout are found but passwordEditText is
        // not, id equals R.id.passwordEditText when the block is left, and passwordTextInputLayout
        // is never searched.
        int id;
        missingId:
        {
            id = R.id.emailEditText;
            com.google.android.material.textfield.TextInputEditText emailEditText = rootView.findViewById(id);

            if (emailEditText == null) {
                break missingId;
            }

            id = R.id.emailTextInputLayout;
            com.google.android.material.textfield.TextInputLayout emailTextInputLayout =
                    rootView.findViewById(id);

            if (emailTextInputLayout == null) {
                break missingId;
            }

            id = R.id.passwordEditText;
            com.google.android.material.textfield.TextInputEditText passwordEditText =
                    rootView.findViewById(id);

            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.passwordTextInputLayout;
            com.google.android.material.textfield.TextInputLayout passwordTextInputLayout =
                    rootView.findViewById(id);

            if (passwordTextInputLayout == null) {
                break missingId;
            }

            // All four lookups succeeded by this point. The cast requires the layout root to be a
            // LinearLayout.
            return new EditMailBinding((android.widget.LinearLayout) rootView, emailEditText,
                    emailTextInputLayout, passwordEditText, passwordTextInputLayout);
        }

        // The message uses the resource name of the last id assigned, which is the one whose
        // lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
