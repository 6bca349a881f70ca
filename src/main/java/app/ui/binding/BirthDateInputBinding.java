/*
 * Holds a typed reference to the birth-date text field, so callers reach it without their own
 * lookup. inflate adds the layout's views straight into the given parent and then binds that
 * parent, so getRoot returns the parent itself and the field is searched for anywhere under it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;

import java.util.Objects;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import space.electra.R;

public final class BirthDateInputBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextInputEditText birthDateEditText;

    private BirthDateInputBinding(@NonNull View rootView,
            @NonNull TextInputEditText birthDateEditText) {
        this.rootView = rootView;
        this.birthDateEditText = birthDateEditText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BirthDateInputBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so the code after the labeled block can name
        // the view that was not found.
        int id;
        missingId: {
            id = R.id.birthDateEditText;
            TextInputEditText birthDateEditText = rootView.findViewById(R.id.birthDateEditText);
            if (birthDateEditText == null) {
                break missingId;
            }

            return new BirthDateInputBinding(rootView, birthDateEditText);
        }
        // Reached only by a break. getResourceName turns the numeric ID into its readable resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BirthDateInputBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Throws with the message "parent" before anything is inflated, so a null parent never
        // reaches the inflater.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.view_birthdate_text_input_layout, parent);
        return bind(parent);
    }
}
