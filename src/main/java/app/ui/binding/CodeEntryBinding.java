/*
 * Maps three different layouts onto one fixed set of View fields: a form with two text fields and
 * their input layouts, a ConstraintLayout with a button and two texts, and a card with a button, a
 * progress bar and a text. Only bind looks views up by ID and checks that they exist; the
 * constructors take views the caller has already found. In every constructor, codeLayout,
 * numberLayout and numberEditText are set from tilCode, tilNumber and etNumber after those fields
 * have been assigned, so each alias matches its source field.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.renralix.R;

public final class CodeEntryBinding implements ViewBinding {
    public final View etCode;
    public final View root;
    public final TextView etNumber;
    public final View tilCode;
    public final View tilNumber;

    /**
     * The same views under the names the dialog and the list rows read: the code layout slot, the
     * number layout slot and the number field slot.
     */
    public final View codeLayout;
    public final View numberLayout;
    public final View numberEditText;

    public CodeEntryBinding(LinearLayout rootView, AppCompatEditText etCode, AppCompatEditText etNumber, TextInputLayout tilCode, TextInputLayout tilNumber) {
        this.root = rootView;
        this.etCode = etCode;
        this.etNumber = etNumber;
        this.tilCode = tilCode;
        this.tilNumber = tilNumber;
        this.codeLayout = tilCode;
        this.numberLayout = tilNumber;
        this.numberEditText = etNumber;
    }

    /**
     * For this layout etCode holds the root itself and etNumber holds the button, which fits the
     * TextView field because MaterialButton is a TextView subclass.
     */
    public CodeEntryBinding(ConstraintLayout rootView, MaterialButton button, TextView firstText, TextView secondText) {
        this.root = rootView;
        this.etCode = rootView;
        this.etNumber = button;
        this.tilCode = firstText;
        this.tilNumber = secondText;
        // These names resolve to the fields assigned just above, so the aliases have to come last:
        // Java will not read a final field before it has been assigned.
        this.codeLayout = tilCode;
        this.numberLayout = tilNumber;
        this.numberEditText = etNumber;
    }

    /**
     * In the card layout the progress bar fills tilNumber and so numberLayout, while the text
     * fills tilCode and so codeLayout.
     */
    public CodeEntryBinding(MaterialCardView rootView, MaterialButton button, ProgressBar progressBar, TextView text) {
        this.root = rootView;
        this.etCode = rootView;
        this.etNumber = button;
        this.tilNumber = progressBar;
        this.tilCode = text;
        this.codeLayout = tilCode;
        this.numberLayout = tilNumber;
        this.numberEditText = etNumber;
    }

    /**
     * Looks up the four children in a fixed order and stops at the first one missing, throwing a
     * NullPointerException whose message holds that view's resource name. The root must be a
     * LinearLayout, or the cast throws a ClassCastException.
     */
    public static CodeEntryBinding bind(View rootView) {
        AppCompatEditText etCode = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.et_code);
        if (etCode != null) {
            AppCompatEditText etNumber = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.et_number);
            if (etNumber != null) {
                LinearLayout rootView2 = (LinearLayout) rootView;
                TextInputLayout tilCode = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_code);
                if (tilCode != null) {
                    TextInputLayout tilNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.til_number);
                    if (tilNumber != null) {
                        return new CodeEntryBinding(rootView2, etCode, etNumber, tilCode, tilNumber);
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.til_number)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.til_code)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_number)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.et_code)));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
