/*
 * Gives typed access to the three password fields and the TextInputLayout around each of them in
 * the change-password layout. inflate builds the view tree from the layout resource and passes its
 * root to bind. bind looks up each view by id in a fixed order and creates an instance only when
 * every lookup has succeeded. getRoot returns the LinearLayout that bind received. If the root is
 * not a LinearLayout, or any of the six ids is absent, bind throws and no partly filled binding is
 * returned.
 */
package app.ui.binding;

import space.electra.R;

public final class ChangePasswordBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Every public field is final and set once in the constructor. bind passes only non-null
     * views, so the NonNull annotations hold for every instance it returns.
     */
    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText currentPasswordEditText;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout currentPasswordTextInputLayout;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText newPasswordEditText;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout newPasswordTextInputLayout;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText newRepeatPasswordEditText;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputLayout newRepeatPasswordTextInputLayout;

    /**
     * The constructor is private, so instances come only from bind, after all six lookups have
     * returned a view.
     */
    private ChangePasswordBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText
                    currentPasswordEditText,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout
                    currentPasswordTextInputLayout,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText
                    newPasswordEditText,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout
                    newPasswordTextInputLayout,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText
                    newRepeatPasswordEditText,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout
                    newRepeatPasswordTextInputLayout) {
        this.rootView = rootView;
        this.currentPasswordEditText = currentPasswordEditText;
        this.currentPasswordTextInputLayout = currentPasswordTextInputLayout;
        this.newPasswordEditText = newPasswordEditText;
        this.newPasswordTextInputLayout = newPasswordTextInputLayout;
        this.newRepeatPasswordEditText = newRepeatPasswordEditText;
        this.newRepeatPasswordTextInputLayout = newRepeatPasswordTextInputLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ChangePasswordBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create LayoutParams that suit it.
        // attachToRoot stays false so inflate returns the new root, not the parent, and bind then
        // searches the right tree.
        android.view.View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
        // Callers that pass true must supply a parent. The root is added after inflation, so it
        // keeps the LayoutParams generated from that parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ChangePasswordBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Before each lookup, id is set to the id being searched. When a break leaves the labelled
        // block, id still names the view that was not found.
        int id;
        missingId:
        {
            // Example: if currentPasswordEditText is found but currentPasswordTextInputLayout is
            // not, id equals R.id.currentPasswordTextInputLayout when the block is left. The
            // exception names that resource, and the remaining four ids are never searched.
            id = R.id.currentPasswordEditText;
            com.google.android.material.textfield.TextInputEditText currentPasswordEditText = rootView.findViewById(id);

            if (currentPasswordEditText == null) {
                break missingId;
            }

            id = R.id.currentPasswordTextInputLayout;
            com.google.android.material.textfield.TextInputLayout currentPasswordTextInputLayout = rootView.findViewById(id);

            if (currentPasswordTextInputLayout == null) {
                break missingId;
            }

            id = R.id.newPasswordEditText;
            com.google.android.material.textfield.TextInputEditText newPasswordEditText = rootView.findViewById(id);

            if (newPasswordEditText == null) {
                break missingId;
            }

            id = R.id.newPasswordTextInputLayout;
            com.google.android.material.textfield.TextInputLayout newPasswordTextInputLayout = rootView.findViewById(id);

            if (newPasswordTextInputLayout == null) {
                break missingId;
            }

            id = R.id.newRepeatPasswordEditText;
            com.google.android.material.textfield.TextInputEditText newRepeatPasswordEditText =
                    rootView.findViewById(id);

            if (newRepeatPasswordEditText == null) {
                break missingId;
            }

            id = R.id.newRepeatPasswordTextInputLayout;
            com.google.android.material.textfield.TextInputLayout newRepeatPasswordTextInputLayout =
                    rootView.findViewById(id);

            if (newRepeatPasswordTextInputLayout == null) {
                break missingId;
            }

            // This line is reached only after all six views were found. The cast throws
            // ClassCastException if the layout root is not a LinearLayout.
            return new ChangePasswordBinding((android.widget.LinearLayout) rootView,
                    currentPasswordEditText, currentPasswordTextInputLayout, newPasswordEditText,
                    newPasswordTextInputLayout, newRepeatPasswordEditText,
                    newRepeatPasswordTextInputLayout);
        }

        // getResourceName returns the full package:type/entry name, so the message identifies the
        // exact layout id that failed, not just its number.
        String missingId = rootView.getResources().getResourceName(id);
        // This line is reached only through a break, so a missing view always ends here and never
        // leaves a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
