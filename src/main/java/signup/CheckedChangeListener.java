/*
 * Checkbox listener that copies every checked-state change into the view model's agreementChecked
 * state, fetching the view model from the owning fragment on each call.
 */
package signup;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SignUpDetailsFragment owner;

    public CheckedChangeListener(SignUpDetailsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SignUpDetailsFragment owner = this.owner;
        owner.getViewModel().agreementChecked.setValue(isChecked);
    }
}
