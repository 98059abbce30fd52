/*
 * Turns the working-schedule screen's root view into a FragmentWorkingScheduleBinding. Each
 * required child is found by ID and cast to its widget type. A missing child throws a
 * NullPointerException naming its resource. The root is cast to ConstraintLayout, and the binding
 * is then built directly from the root and the six checked views.
 */
package presentation.workingschedule

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.renralix.R
import app.ui.binding.FragmentWorkingScheduleBinding

internal object ScheduleBinder {
    operator fun invoke(rootView: View): FragmentWorkingScheduleBinding {
        // rootId holds the ID of the default button, not the root's.
        val rootId = R.id.btnDefault
        val btnDefault = ViewBindings.findChildViewById<View>(rootView, rootId) as MaterialButton?
        val btnDefaultPointer = btnDefault ?: throw missingViewError(rootView, rootId)
        val btnOffTimeId = R.id.btnOffTime
        val btnOffTime = ViewBindings.findChildViewById<View>(rootView, btnOffTimeId) as MaterialButton?
        val btnOffTimePointer = btnOffTime ?: throw missingViewError(rootView, btnOffTimeId)
        val btnOnTimeId = R.id.btnOnTime
        val btnOnTime = ViewBindings.findChildViewById<View>(rootView, btnOnTimeId) as MaterialButton?
        val btnOnTimePointer = btnOnTime ?: throw missingViewError(rootView, btnOnTimeId)
        val btnSaveId = R.id.btnSave
        // The save button is looked up only as a plain Button, so any Button subclass in the
        // layout passes.
        val btnSave = ViewBindings.findChildViewById<View>(rootView, btnSaveId) as Button?
        val btnSavePointer = btnSave ?: throw missingViewError(rootView, btnSaveId)
        val progressBarId = R.id.progressBar
        val progressBar = ViewBindings.findChildViewById<View>(rootView, progressBarId) as ProgressBar?
        val progressBarPointer = progressBar ?: throw missingViewError(rootView, progressBarId)
        val tbScheduleId = R.id.tbSchedule
        // This is the framework android.widget.Toolbar, so a layout that uses the AndroidX Toolbar
        // class here would fail the cast.
        val tbSchedule = ViewBindings.findChildViewById<View>(rootView, tbScheduleId) as Toolbar?
        val tbSchedulePointer = tbSchedule ?: throw missingViewError(rootView, tbScheduleId)
        val constraint_layout = rootView as ConstraintLayout
        // The arguments are positional and must follow the constructor's order: the root first,
        // then the buttons, the progress bar and the toolbar.
        return FragmentWorkingScheduleBinding(
            constraint_layout,
            btnDefaultPointer,
            btnOffTimePointer,
            btnOnTimePointer,
            btnSavePointer,
            progressBarPointer,
            tbSchedulePointer
        )
    }

    /**
     * The resource name makes the error readable, for example naming progressBar instead of
     * showing its numeric ID.
     */
    private fun missingViewError(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}
