/*
 * A one-button notice dialog showing an optional title and message, set up through a mutable
 * WarningDialogParams object given to the constructor. The superclass inflates the layout passed
 * to it. onCreateView verifies the required children and keeps the button and the two text views
 * in binding, and onViewCreated fills the texts, shows or hides them and wires the button.
 * onDestroyView drops the binding. onResume makes the window background transparent and applies
 * the optional size overrides. onDismiss runs the params' dismiss callback after the superclass
 * has handled the dismissal.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.button.MaterialButton;
import com.renralix.R;

import app.player.ui.PlayerClickRouter;
import app.ui.binding.CodeEntryBinding;

import kotlin.Unit;
import app.view.ViewExtensions;

import functions2.Function0;
import functions2.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

public final class WarningDialogFragment extends DialogFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Set in onCreateView, read by onViewCreated and cleared in onDestroyView; it holds only the
     * button and the two text views, not the image view or the text container.
     */
    public CodeEntryBinding binding;

    public final WarningDialogParams params;

    /**
     * Mutable holder for the dialog's texts, size overrides and two callbacks; equals, hashCode
     * and toString each cover all six fields.
     */
    public static final class WarningDialogParams {

        public String title;

        public String message;

        public Function1<? super WarningDialogFragment, Unit> buttonClickListener;

        public Integer overrideWidth;

        public Integer overrideHeight;

        public Function0<Unit> onDismiss;

        /**
         * The texts and size overrides start null, and both callbacks start as shared no-op
         * singletons; the argument is not read. The callbacks must stay non-null because hashCode
         * and onDismiss call them without a null check.
         */
        public WarningDialogParams(Object o) {
            WarningNoOpClickListener onButtonClickListener = WarningNoOpClickListener.INSTANCE;
            WarningNoOpDismissAction onDismissAction = WarningNoOpDismissAction.INSTANCE;
            this.title = null;
            this.message = null;
            this.buttonClickListener = onButtonClickListener;
            this.overrideWidth = null;
            this.overrideHeight = null;
            this.onDismiss = onDismissAction;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof WarningDialogParams)) {
                return false;
            }
            WarningDialogParams warningDialogParams = (WarningDialogParams) other;
            // Null-tolerant comparison of every field; default callbacks match across instances
            // because they are the same singletons.
            return Intrinsics.areEqual(this.title, warningDialogParams.title) && Intrinsics.areEqual(this.message, warningDialogParams.message) && Intrinsics.areEqual(this.buttonClickListener, warningDialogParams.buttonClickListener) && Intrinsics.areEqual(this.overrideWidth, warningDialogParams.overrideWidth) && Intrinsics.areEqual(this.overrideHeight, warningDialogParams.overrideHeight) && Intrinsics.areEqual(this.onDismiss, warningDialogParams.onDismiss);
        }

        @Override
        public final int hashCode() {
            String str = this.title;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.message;
            // Same 31-multiplier fold as above: with only title "a" set, the total is 3007 before
            // message is added. buttonClickListener and onDismiss are hashed directly, so a null
            // callback throws NullPointerException here.
            int hashCode2 = (this.buttonClickListener.hashCode() + ((hashCode + (str2 == null ? 0 : str2.hashCode())) * 31)) * 31;
            Integer num = this.overrideWidth;
            int iHashCode = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
            Integer num2 = this.overrideHeight;
            return this.onDismiss.hashCode() + ((iHashCode + (num2 != null ? num2.hashCode() : 0)) * 31);
        }

        @Override
        public final String toString() {
            // Yields text like DialogParams(title=Notice, message=null, ...), with the callbacks
            // printed through their own toString.
            StringBuilder builder = new StringBuilder("DialogParams(title=");
            builder.append(this.title);
            builder.append(", message=");
            builder.append(this.message);
            builder.append(", buttonClickListener=");
            builder.append(this.buttonClickListener);
            builder.append(", overrideWidth=");
            builder.append(this.overrideWidth);
            builder.append(", overrideHeight=");
            builder.append(this.overrideHeight);
            builder.append(", onDismiss=");
            builder.append(this.onDismiss);
            builder.append(')');
            return builder.toString();
        }

        public WarningDialogParams() {
            this(null);
        }
    }

    public WarningDialogFragment(WarningDialogParams warningDialogParams) {
        // The layout id lets the superclass onCreateView inflate the layout that onCreateView
        // below inspects.
        super(R.layout.dialog_renralix_warning);
        this.params = warningDialogParams;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View viewD = super.onCreateView(inflater, container, savedInstanceState);
        if (viewD == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // i10 tracks the id under lookup so the exception names the first missing child; imv and
        // llTexts are only checked for presence and are not kept in the binding.
        int i10 = R.id.btn_action;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewD, R.id.btn_action);
        if (materialButton != null) {
            i10 = R.id.imv;
            if (((AppCompatImageView) ViewBindings.findChildViewById(viewD, R.id.imv)) != null) {
                i10 = R.id.llTexts;
                if (((LinearLayout) ViewBindings.findChildViewById(viewD, R.id.llTexts)) != null) {
                    i10 = R.id.tv_label;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewD, R.id.tv_label);
                    if (textView != null) {
                        i10 = R.id.tv_message;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewD, R.id.tv_message);
                        if (textView2 != null) {
                            // The layout root must be a ConstraintLayout, or this cast throws
                            // ClassCastException.
                            ConstraintLayout constraintLayout = (ConstraintLayout) viewD;
                            this.binding = new CodeEntryBinding(constraintLayout, materialButton, textView, textView2);
                            return constraintLayout;
                        }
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
        // Color 0 gives the dialog window a fully transparent background.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog2 = getDialog();
        Window window3 = dialog2 != null ? dialog2.getWindow() : null;
        if (window3 != null) {
            Dialog dialog3 = getDialog();
            if (dialog3 != null) {
                Window window4 = dialog3.getWindow();
                if (window4 != null) {
                    attributes = window4.getAttributes();
                    if (attributes != null) {
                        // Only non-null overrides change the window: overrideHeight 400 with no
                        // width sets the height to 400 and keeps the current width. Because this
                        // runs in onResume, the sizes are applied again on every resume, and
                        // setAttributes below pushes the edits.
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
            window3.setAttributes(attributes);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        CodeEntryBinding codeEntryBinding = this.binding;
        // The title goes to the view in codeLayout and the message to the view in numberLayout.
        // Each is made visible only when its text is non-null, so either can be hidden on its own.
        // The view in numberEditText is cast to MaterialButton, and its click is handed to a
        // PlayerClickRouter built with this fragment.
        if (codeEntryBinding != null) {
            ((TextView) codeEntryBinding.codeLayout).setText(this.params.title);
            TextView tvLabel = (TextView) codeEntryBinding.codeLayout;
            Intrinsics.checkNotNullExpressionValue(tvLabel, "tvLabel");
            String str = this.params.title;
            ViewExtensions.setVisible(tvLabel, str != null);
            ((TextView) codeEntryBinding.numberLayout).setText(this.params.message);
            TextView tvMessage = (TextView) codeEntryBinding.numberLayout;
            Intrinsics.checkNotNullExpressionValue(tvMessage, "tvMessage");
            String str2 = this.params.message;
            ViewExtensions.setVisible(tvMessage, str2 != null);
            ((MaterialButton) codeEntryBinding.numberEditText).setOnClickListener(new PlayerClickRouter(5, this));
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // super.onDismiss runs first, so the fragment finishes its own dismissal before the
        // caller's callback, which is invoked on every dismissal.
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        super.onDismiss(dialogInterface);
        this.params.onDismiss.invoke();
    }

    @Override
    public final void onDestroyView() {
        // Clearing before the superclass call releases the view references; the null check in
        // onViewCreated covers a missing binding.
        this.binding = null;
        super.onDestroyView();
    }
}
