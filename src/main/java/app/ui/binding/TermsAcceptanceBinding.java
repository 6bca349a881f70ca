/*
 * Binds the terms-acceptance screen: a ConstraintLayout root with an accept-terms switch and text,
 * a scroll view around customizable content, a next button, a progress bar and a divider. There is
 * no inflate here, so the caller inflates the layout and passes its root. bind looks up eight ids
 * in order, turns two of the found views into nested bindings, and builds the instance only when
 * all lookups succeed. The divider is exposed as a nested binding; the switch layout and the
 * customizable content are required but have no fields.
 */
package app.ui.binding;

import space.electra.R;

public final class TermsAcceptanceBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final com.google.android.material.switchmaterial.SwitchMaterial acceptTermsSwitch;

    @androidx.annotation.NonNull
    public final android.widget.TextView acceptTermsText;

    @androidx.annotation.NonNull
    public final android.widget.ScrollView flavorContentScrollView;

    @androidx.annotation.NonNull
    public final android.widget.Button nextButton;

    @androidx.annotation.NonNull
    public final me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar;

    /**
     * This is a nested binding over the divider view. Reach the divider through this binding's own
     * members.
     */
    @androidx.annotation.NonNull
    public final com.quavedor.common.binding.RootOnlyBinding scrollableContentDivider;

    /**
     * The constructor accepts the switch layout and the RegisterPromptBinding along with the
     * stored views, but assigns neither to a field.
     */
    private TermsAcceptanceBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout
                    rootView,
            @androidx.annotation.NonNull
                    com.google.android.material.switchmaterial.SwitchMaterial acceptTermsSwitch,
            @androidx.annotation.NonNull
                    android.widget.RelativeLayout acceptTermsSwitchLayout,
            @androidx.annotation.NonNull android.widget.TextView acceptTermsText,
            @androidx.annotation.NonNull android.widget.ScrollView flavorContentScrollView,
            @androidx.annotation.NonNull RegisterPromptBinding flavorCustomizableContent,
            @androidx.annotation.NonNull android.widget.Button nextButton,
            @androidx.annotation.NonNull
                    me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar,
            @androidx.annotation.NonNull
                    com.quavedor.common.binding.RootOnlyBinding scrollableContentDivider) {
        this.rootView = rootView;
        this.acceptTermsSwitch = acceptTermsSwitch;
        this.acceptTermsText = acceptTermsText;
        this.flavorContentScrollView = flavorContentScrollView;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.scrollableContentDivider = scrollableContentDivider;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TermsAcceptanceBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId:
        {
            id = R.id.acceptTermsSwitch;
            com.google.android.material.switchmaterial.SwitchMaterial acceptTermsSwitch = rootView.findViewById(id);
            if (acceptTermsSwitch == null) {
                break missingId;
            }

            id = R.id.acceptTermsSwitchLayout;
            android.widget.RelativeLayout acceptTermsSwitchLayout = rootView.findViewById(id);
            if (acceptTermsSwitchLayout == null) {
                break missingId;
            }

            id = R.id.acceptTermsText;
            android.widget.TextView acceptTermsText = rootView.findViewById(id);
            if (acceptTermsText == null) {
                break missingId;
            }

            id = R.id.flavorContentScrollView;
            android.widget.ScrollView flavorContentScrollView = rootView.findViewById(id);
            if (flavorContentScrollView == null) {
                break missingId;
            }

            // The content view is wrapped with RegisterPromptBinding right after its null check,
            // before the later lookups. If a later id is missing, this nested binding is built and
            // then discarded by the throw.
            id = R.id.flavorCustomizableContent;
            android.view.View flavorCustomizableContent = rootView.findViewById(id);
            if (flavorCustomizableContent == null) {
                break missingId;
            }
            RegisterPromptBinding registerPromptBinding = RegisterPromptBinding.bind(flavorCustomizableContent);

            id = R.id.nextButton;
            android.widget.Button nextButton = rootView.findViewById(id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.progressBar;
            me.zhanghai.android.materialprogressbar.MaterialProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // The divider follows the same two steps: find it as a plain View, check it for null,
            // then wrap it with RootOnlyBinding.bind so the public field has the binding type.
            id = R.id.scrollableContentDivider;
            android.view.View scrollableContentDivider = rootView.findViewById(id);
            if (scrollableContentDivider == null) {
                break missingId;
            }
            com.quavedor.common.binding.RootOnlyBinding scrollableContentDividerBinding =
                    com.quavedor.common.binding.RootOnlyBinding.bind(scrollableContentDivider);

            // This is reached only after all eight lookups and both nested binds have succeeded.
            // The cast requires a ConstraintLayout root.
            return new TermsAcceptanceBinding(
                    (androidx.constraintlayout.widget.ConstraintLayout) rootView,
                    acceptTermsSwitch,
                    acceptTermsSwitchLayout,
                    acceptTermsText,
                    flavorContentScrollView,
                    registerPromptBinding,
                    nextButton,
                    progressBar,
                    scrollableContentDividerBinding);
        }
        // The message names the id of the failed lookup. An exception thrown inside a nested bind
        // propagates as is and does not reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
