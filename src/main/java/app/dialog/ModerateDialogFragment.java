/*
 * A two-button dialog with an icon and a title, set up entirely through a mutable
 * ModerateDialogParams object handed to the constructor. The superclass inflates the layout whose
 * id is passed to it. onCreateView then looks up the required children and keeps them in binding,
 * and onViewCreated copies the title, icon and button texts from params into those views and
 * attaches the click handlers. onDestroyView drops the binding again. onResume makes the window
 * background transparent and applies the optional width and height overrides each time the
 * fragment resumes. The params object is read live rather than copied, so later changes to its
 * fields are seen by later lifecycle steps and clicks.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.renralix.R;

import app.player.ui.PlayerClickRouter;
import app.ui.binding.ActionPanelBinding;

import kotlin.Unit;

import functions2.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class ModerateDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Views of the inflated layout: set by onCreateView, read by onViewCreated, and set back to
     * null in onDestroyView so the fragment holds no views between one view's destruction and the
     * next creation.
     */
    public ActionPanelBinding binding;

    /**
     * The reference is final but the fields inside it stay mutable, and every lifecycle step below
     * reads them at the moment it runs.
     */
    public final ModerateDialogParams params;

    /**
     * Plain mutable holder for the dialog's texts, icon resource, size overrides and button
     * callbacks; equals, hashCode and toString each cover all nine fields.
     */
    public static final class ModerateDialogParams {

        public String title;

        public String subtitle;

        public Integer icon;

        public String positiveButtonText;

        public String negativeButtonText;

        public Function1<? super ModerateDialogFragment, Unit> positiveClickListener;

        public Function1<? super ModerateDialogFragment, Unit> negativeClickListener;

        public Integer overrideWidth;

        public Integer overrideHeight;

        /**
         * Every field starts null except the two click listeners, which start as shared no-op
         * singletons; the argument is not read. The listeners must stay non-null because hashCode
         * and the negative button's click handler call them without a null check.
         */
        public ModerateDialogParams(Object o) {
            ModerateNoOpPositiveListener onPositiveClickListener = ModerateNoOpPositiveListener.INSTANCE;
            ModerateNoOpNegativeListener onNegativeClickListener = ModerateNoOpNegativeListener.INSTANCE;
            this.title = null;
            this.subtitle = null;
            this.icon = null;
            this.positiveButtonText = null;
            this.negativeButtonText = null;
            this.positiveClickListener = onPositiveClickListener;
            this.negativeClickListener = onNegativeClickListener;
            this.overrideWidth = null;
            this.overrideHeight = null;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ModerateDialogParams)) {
                return false;
            }
            ModerateDialogParams moderateDialogParams = (ModerateDialogParams) other;
            // Field-by-field comparison with null-tolerant equality; two params that still hold
            // the default listeners match on those fields because both reference the same INSTANCE
            // singletons.
            return Intrinsics.areEqual(this.title, moderateDialogParams.title) && Intrinsics.areEqual(this.subtitle, moderateDialogParams.subtitle) && Intrinsics.areEqual(this.icon, moderateDialogParams.icon) && Intrinsics.areEqual(this.positiveButtonText, moderateDialogParams.positiveButtonText) && Intrinsics.areEqual(this.negativeButtonText, moderateDialogParams.negativeButtonText) && Intrinsics.areEqual(this.positiveClickListener, moderateDialogParams.positiveClickListener) && Intrinsics.areEqual(this.negativeClickListener, moderateDialogParams.negativeClickListener) && Intrinsics.areEqual(this.overrideWidth, moderateDialogParams.overrideWidth) && Intrinsics.areEqual(this.overrideHeight, moderateDialogParams.overrideHeight);
        }

        @Override
        public final int hashCode() {
            String str = this.title;
            // Folds each field into a running total that is multiplied by 31, with a null field
            // adding 0; for example title "a" alone starts the total at 97 * 31 = 3007 before
            // subtitle is added.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.subtitle;
            int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            Integer num = this.icon;
            int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
            String str3 = this.positiveButtonText;
            int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
            String str4 = this.negativeButtonText;
            // Both listeners are hashed directly, so assigning null to either one makes hashCode
            // throw NullPointerException.
            int iHashCode = (this.negativeClickListener.hashCode() + ((this.positiveClickListener.hashCode() + ((hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31)) * 31)) * 31;
            Integer num2 = this.overrideWidth;
            int hashCode5 = (iHashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
            Integer num3 = this.overrideHeight;
            return hashCode5 + (num3 != null ? num3.hashCode() : 0);
        }

        @Override
        public final String toString() {
            // Produces text such as DialogParams(title=Hi, subtitle=null, ...), printing null
            // fields as null and the listeners through their own toString.
            StringBuilder builder = new StringBuilder("DialogParams(title=");
            builder.append(this.title);
            builder.append(", subtitle=");
            builder.append(this.subtitle);
            builder.append(", icon=");
            builder.append(this.icon);
            builder.append(", positiveButtonText=");
            builder.append(this.positiveButtonText);
            builder.append(", negativeButtonText=");
            builder.append(this.negativeButtonText);
            builder.append(", positiveClickListener=");
            builder.append(this.positiveClickListener);
            builder.append(", negativeClickListener=");
            builder.append(this.negativeClickListener);
            builder.append(", overrideWidth=");
            builder.append(this.overrideWidth);
            builder.append(", overrideHeight=");
            builder.append(this.overrideHeight);
            builder.append(')');
            return builder.toString();
        }

        public ModerateDialogParams() {
            this(null);
        }
    }

    /**
     * Passing the layout id makes the superclass onCreateView inflate that layout, which
     * onCreateView below depends on.
     */
    public ModerateDialogFragment(ModerateDialogParams params) {
        super(R.layout.dialog_renralix_moderate);
        this.params = params;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflation is left to the superclass; a null result means no view was produced and is
        // treated as an error.
        View viewD = super.onCreateView(inflater, container, savedInstanceState);
        if (viewD == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // i10 always holds the id currently being looked up, so a failed lookup names the first
        // missing child; a layout lacking btn_success reports btn_success, not btn_cancel.
        int i10 = R.id.btn_cancel;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewD, R.id.btn_cancel);
        if (materialButton != null) {
            i10 = R.id.btn_success;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(viewD, R.id.btn_success);
            if (materialButton2 != null) {
                i10 = R.id.imv;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewD, R.id.imv);
                if (appCompatImageView != null) {
                    i10 = R.id.tv_label;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewD, R.id.tv_label);
                    if (textView != null) {
                        // The layout root must be a ConstraintLayout, otherwise this cast throws
                        // ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) viewD;
                        this.binding = new ActionPanelBinding(constraintLayout, materialButton, materialButton2, appCompatImageView, textView);
                        return constraintLayout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewD.getResources().getResourceName(i10)));
    }

    @Override
    public final void onResume() {
        WindowManager.LayoutParams attributes;
        super.onResume();
        // A ColorDrawable of color 0 (ARGB all zero) replaces the dialog window's background with
        // a fully transparent one.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // The dialog and window are fetched again here, so a missing dialog or window simply skips
        // the size step.
        Dialog dialog2 = getDialog();
        Window window3 = dialog2 != null ? dialog2.getWindow() : null;
        if (window3 != null) {
            Dialog dialog3 = getDialog();
            if (dialog3 != null) {
                Window window4 = dialog3.getWindow();
                if (window4 != null) {
                    attributes = window4.getAttributes();
                    if (attributes != null) {
                        // Only non-null overrides are written: overrideWidth 600 with no height
                        // sets the width to 600 and keeps the window's current height.
                        Integer num = this.params.overrideHeight;
                        if (num != null) {
                            attributes.height = num.intValue();
                        }
                        Integer num2 = this.params.overrideWidth;
                        if (num2 != null) {
                            attributes.width = num2.intValue();
                        }
                    }
                } else {
                    attributes = null;
                }
            } else {
                attributes = null;
            }
            // setAttributes pushes the edited LayoutParams back to the window so the new sizes
            // take effect.
            window3.setAttributes(attributes);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // With no binding, nothing is bound and no click handlers are set.
        ActionPanelBinding actionPanelBinding = this.binding;
        if (actionPanelBinding != null) {
            actionPanelBinding.messageView.setText(this.params.title);
            // A null icon leaves the image view untouched.
            Integer num = this.params.icon;
            if (num != null) {
                actionPanelBinding.iconView.setImageResource(num.intValue());
            }
            // Null button texts leave the buttons blank, since TextView shows null text as empty.
            actionPanelBinding.secondButton.setText(this.params.positiveButtonText);
            actionPanelBinding.firstButton.setText(this.params.negativeButtonText);
            // The positive button's click is handed to a PlayerClickRouter built with this
            // fragment. The negative handler reads params.negativeClickListener only when clicked,
            // so a listener assigned after showing is still the one called; it receives the
            // fragment and does not dismiss anything itself.
            actionPanelBinding.secondButton.setOnClickListener(new PlayerClickRouter(4, this));
            actionPanelBinding.firstButton.setOnClickListener(view1 -> this.params.negativeClickListener.invoke(this));
        }
    }

    @Override
    public final void onDestroyView() {
        // Clearing before the superclass call releases the view references as the hierarchy is
        // torn down; any later use of binding has to check for null, as onViewCreated does.
        this.binding = null;
        super.onDestroyView();
    }
}
