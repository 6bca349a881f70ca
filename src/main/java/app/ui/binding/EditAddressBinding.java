/*
 * Wraps the edit-address layout and exposes only its root LinearLayout. inflate builds the tree
 * from the layout resource, adds it to the parent if asked, and passes it to bind, which checks
 * for null and casts.
 */
package app.ui.binding;

import space.electra.R;

public final class EditAddressBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout rootView;

    private EditAddressBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static EditAddressBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static EditAddressBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // There are no child lookups here, so this null check is the only guard before the cast. A
        // root that is not a LinearLayout throws ClassCastException instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new EditAddressBinding((android.widget.LinearLayout) rootView);
    }
}
