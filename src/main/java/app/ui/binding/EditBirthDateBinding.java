/*
 * Binds the edit-birth-date layout: a FrameLayout root that holds one
 * BirthDatePickerTextInputLayout. inflate creates the view tree and hands it to bind. bind looks
 * that view up by id and throws, naming the id, if it is absent. Otherwise it returns a holder for
 * the root and the input layout.
 */
package app.ui.binding;

import space.electra.R;

public final class EditBirthDateBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootView;

    @androidx.annotation.NonNull
    public final com.quavedor.common.view.birthdatetextinput.BirthDatePickerTextInputLayout birthDateTextInputLayout;

    private EditBirthDateBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView,
            @androidx.annotation.NonNull com.quavedor.common.view.birthdatetextinput
                    .BirthDatePickerTextInputLayout
                    birthDateTextInputLayout) {
        this.rootView = rootView;
        this.birthDateTextInputLayout = birthDateTextInputLayout;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EditBirthDateBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the new root. The parent only supplies
        // layout parameters, and the root is added to it afterwards when requested.
        android.view.View root = inflater.inflate(R.layout.fragment_edit_birthdate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EditBirthDateBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            // There is only one lookup, so a failure here always reports
            // R.id.birthDateTextInputLayout.
            id = R.id.birthDateTextInputLayout;
            com.quavedor.common.view.birthdatetextinput.BirthDatePickerTextInputLayout birthDateTextInputLayout =
                    rootView.findViewById(id);

            if (birthDateTextInputLayout == null) {
                break missingId;
            }

            // The cast assumes the layout root is a FrameLayout. Any other root type throws
            // ClassCastException here, not the NullPointerException used for missing views.
            return new EditBirthDateBinding((android.widget.FrameLayout) rootView,
                    birthDateTextInputLayout);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
