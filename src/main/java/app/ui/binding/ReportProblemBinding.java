/*
 * Binds the report-problem layout: a NestedScrollView root that holds a description input, two
 * RecyclerViews (photos and problem tags) and an info text. There is no inflate here, so the
 * caller inflates the layout and passes its root. bind looks up five ids in order and builds the
 * binding only if all of them exist. The description's TextInputLayout must be present for bind to
 * succeed, but callers reach only the edit text through a field.
 */
package app.ui.binding;

import space.electra.R;

public final class ReportProblemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.core.widget.NestedScrollView rootView;

    @androidx.annotation.NonNull
    public final com.google.android.material.textfield.TextInputEditText descriptionEditText;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView photosRecyclerView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView problemTagsRecyclerView;

    @androidx.annotation.NonNull
    public final android.widget.TextView reportProblemInfoText;

    /**
     * The parameter order follows the lookup order in bind. descriptionTextInputLayout is accepted
     * but not assigned to any field.
     */
    private ReportProblemBinding(@androidx.annotation.NonNull androidx.core.widget.NestedScrollView rootView,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputEditText
                    descriptionEditText,
            @androidx.annotation.NonNull com.google.android.material.textfield.TextInputLayout
                    descriptionTextInputLayout,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView
                    photosRecyclerView,
            @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView
                    problemTagsRecyclerView,
            @androidx.annotation.NonNull android.widget.TextView reportProblemInfoText) {
        this.rootView = rootView;
        this.descriptionEditText = descriptionEditText;
        this.photosRecyclerView = photosRecyclerView;
        this.problemTagsRecyclerView = problemTagsRecyclerView;
        this.reportProblemInfoText = reportProblemInfoText;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.core.widget.NestedScrollView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ReportProblemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            id = R.id.descriptionEditText;
            com.google.android.material.textfield.TextInputEditText descriptionEditText =
                    rootView.findViewById(id);

            if (descriptionEditText == null) {
                break missingId;
            }

            // Example: a layout that has the edit text but not R.id.descriptionTextInputLayout
            // stops here. The exception names that id, and neither RecyclerView is searched.
            id = R.id.descriptionTextInputLayout;
            com.google.android.material.textfield.TextInputLayout descriptionTextInputLayout =
                    rootView.findViewById(id);

            if (descriptionTextInputLayout == null) {
                break missingId;
            }

            id = R.id.photosRecyclerView;
            androidx.recyclerview.widget.RecyclerView photosRecyclerView =
                    rootView.findViewById(id);

            if (photosRecyclerView == null) {
                break missingId;
            }

            id = R.id.problemTagsRecyclerView;
            androidx.recyclerview.widget.RecyclerView problemTagsRecyclerView =
                    rootView.findViewById(id);

            if (problemTagsRecyclerView == null) {
                break missingId;
            }

            id = R.id.reportProblemInfoText;
            android.widget.TextView reportProblemInfoText = rootView.findViewById(id);

            if (reportProblemInfoText == null) {
                break missingId;
            }

            // The cast requires the layout root to be a NestedScrollView, and it runs only after
            // all five lookups have succeeded.
            return new ReportProblemBinding((androidx.core.widget.NestedScrollView) rootView,
                    descriptionEditText, descriptionTextInputLayout, photosRecyclerView,
                    problemTagsRecyclerView, reportProblemInfoText);
        }

        // The message names the id whose lookup returned null, turning a missing view into an
        // immediate, named failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
