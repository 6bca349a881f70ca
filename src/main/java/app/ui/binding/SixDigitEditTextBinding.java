/*
 * Gathers six digit input fields and an error TextView from one layout into typed fields. bind
 * looks them up under a given view in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. inflate first inflates the layout into a parent and then binds against
 * that parent. The root is kept as a plain View, so bind needs no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavedor.common.view.BackspaceListenerEditText;

import java.util.Objects;

import space.electra.R;

public final class SixDigitEditTextBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final BackspaceListenerEditText digit1EditText;

    @NonNull
    public final BackspaceListenerEditText digit2EditText;

    @NonNull
    public final BackspaceListenerEditText digit3EditText;

    @NonNull
    public final BackspaceListenerEditText digit4EditText;

    @NonNull
    public final BackspaceListenerEditText digit5EditText;

    @NonNull
    public final BackspaceListenerEditText digit6EditText;

    @NonNull
    public final TextView errorText;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded.
     */
    private SixDigitEditTextBinding(
            @NonNull final View rootView,
            @NonNull final BackspaceListenerEditText digit1EditText,
            @NonNull final BackspaceListenerEditText digit2EditText,
            @NonNull final BackspaceListenerEditText digit3EditText,
            @NonNull final BackspaceListenerEditText digit4EditText,
            @NonNull final BackspaceListenerEditText digit5EditText,
            @NonNull final BackspaceListenerEditText digit6EditText,
            @NonNull final TextView errorText) {
        this.rootView = rootView;
        this.digit1EditText = digit1EditText;
        this.digit2EditText = digit2EditText;
        this.digit3EditText = digit3EditText;
        this.digit4EditText = digit4EditText;
        this.digit5EditText = digit5EditText;
        this.digit6EditText = digit6EditText;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    @SuppressWarnings("RedundantSuppression")
    public static SixDigitEditTextBinding bind(@NonNull final View rootView) {
        // The labeled block lets each failed check leave with its id recorded; Java's
        // definite-assignment rules allow the final missingId because every path out of the block
        // assigns it.
        final int missingId;
        missing:
        {
            // Example: if digit4EditText is absent, the first three lookups succeed, missingId
            // becomes R.id.digit4EditText, and digit5, digit6 and errorText are never looked up.
            final BackspaceListenerEditText digit1EditText = rootView.findViewById(R.id.digit1EditText);
            if (digit1EditText == null) {
                missingId = R.id.digit1EditText;
                break missing;
            }
            final BackspaceListenerEditText digit2EditText = rootView.findViewById(R.id.digit2EditText);
            if (digit2EditText == null) {
                missingId = R.id.digit2EditText;
                break missing;
            }
            final BackspaceListenerEditText digit3EditText = rootView.findViewById(R.id.digit3EditText);
            if (digit3EditText == null) {
                missingId = R.id.digit3EditText;
                break missing;
            }
            final BackspaceListenerEditText digit4EditText = rootView.findViewById(R.id.digit4EditText);
            if (digit4EditText == null) {
                missingId = R.id.digit4EditText;
                break missing;
            }
            final BackspaceListenerEditText digit5EditText = rootView.findViewById(R.id.digit5EditText);
            if (digit5EditText == null) {
                missingId = R.id.digit5EditText;
                break missing;
            }
            final BackspaceListenerEditText digit6EditText = rootView.findViewById(R.id.digit6EditText);
            if (digit6EditText == null) {
                missingId = R.id.digit6EditText;
                break missing;
            }
            final TextView errorText = rootView.findViewById(R.id.errorText);
            if (errorText == null) {
                missingId = R.id.errorText;
                break missing;
            }
            // rootView is passed unchanged, so getRoot returns whatever view was handed to bind,
            // which for inflate is the parent.
            return new SixDigitEditTextBinding(
                    rootView,
                    digit1EditText,
                    digit2EditText,
                    digit3EditText,
                    digit4EditText,
                    digit5EditText,
                    digit6EditText,
                    errorText
            );
        }
        // The message uses getResourceName of missingId, so it names the id rather than printing
        // its integer value.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    @NonNull
    @SuppressWarnings({"UnusedReturnValue", "UnusedAssignment", "RedundantSuppression"})
    public static SixDigitEditTextBinding inflate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup parent) {
        // A null parent fails here with a NullPointerException carrying the message parent, before
        // anything is inflated.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null, which is why bind below searches from parent rather than from a returned
        // child.
        inflater.inflate(R.layout.view_six_digit_edit_text, parent);
        // findViewById searches the whole subtree of parent, so the lookups can match an id
        // anywhere under it, including views that were already in parent before this call.
        final SixDigitEditTextBinding binding = bind(parent);
        return binding;
    }
}
