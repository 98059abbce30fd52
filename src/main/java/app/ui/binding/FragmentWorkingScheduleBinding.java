/*
 * Keeps the working-schedule screen's views in final fields that the constructor fills. getRoot
 * returns the constraint layout for code that takes any ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toolbar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The views of fragment_working_schedule, looked up by presentation.workingschedule.ScheduleBinder.
 */
public final class FragmentWorkingScheduleBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnDefault;
    public final MaterialButton btnOffTime;
    public final MaterialButton btnOnTime;
    public final Button btnSave;
    public final ProgressBar progressBar;
    /**
     * This is the platform android.widget.Toolbar, not the AppCompat or Material one, so only
     * platform Toolbar methods apply.
     */
    public final Toolbar tbSchedule;

    /**
     * The three MaterialButton parameters share a type, so the compiler does not check their
     * order; arguments are stored without null checks.
     */
    public FragmentWorkingScheduleBinding(ConstraintLayout rootView, MaterialButton btnDefault, MaterialButton btnOffTime,
                                          MaterialButton btnOnTime, Button btnSave, ProgressBar progressBar, Toolbar tbSchedule) {
        this.rootView = rootView;
        this.btnDefault = btnDefault;
        this.btnOffTime = btnOffTime;
        this.btnOnTime = btnOnTime;
        this.btnSave = btnSave;
        this.progressBar = progressBar;
        this.tbSchedule = tbSchedule;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
