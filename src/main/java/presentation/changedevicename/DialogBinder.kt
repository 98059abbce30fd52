/*
 * Checks that a dialog view has every child the rename-dialog binding needs, then creates that
 * binding from it. Each view is looked up by ID and cast to its expected widget type. A missing
 * view stops the process with a NullPointerException whose message names that view's resource. The
 * root must be a ConstraintLayout. Only after every check passes is the real binding made by
 * DialogChangeDeviceNameBinding.bind.
 */
package presentation.changedevicename

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.renralix.R
import com.renralix.databinding.DialogChangeDeviceNameBinding

internal object DialogBinder : (View) -> DialogChangeDeviceNameBinding {
    override fun invoke(rootView: View): DialogChangeDeviceNameBinding {
        // Despite its name, rootId holds the cancel button's ID, not the root's.
        val rootId = R.id.btn_cancel
        // findChildViewById returns null for an absent ID, and the nullable cast keeps that null
        // so the elvis on the next line can report the ID.
        val btn_cancel = ViewBindings.findChildViewById<View>(rootView, rootId) as MaterialButton?
        val btn_cancelPointer = btn_cancel ?: throw missingViewError(rootView, rootId)
        val btn_saveId = R.id.btn_save
        val btn_save = ViewBindings.findChildViewById<View>(rootView, btn_saveId) as MaterialButton?
        val btn_savePointer = btn_save ?: throw missingViewError(rootView, btn_saveId)
        val et_nameId = R.id.et_name
        val et_name = ViewBindings.findChildViewById<View>(rootView, et_nameId) as EditText?
        val et_namePointer = et_name ?: throw missingViewError(rootView, et_nameId)
        val progress_barId = R.id.progress_bar
        val progress_bar = ViewBindings.findChildViewById<View>(rootView, progress_barId) as ProgressBar?
        val progress_barPointer = progress_bar ?: throw missingViewError(rootView, progress_barId)
        val tv_labelId = R.id.tv_label
        val tv_label = ViewBindings.findChildViewById<View>(rootView, tv_labelId) as TextView?
        tv_label ?: throw missingViewError(rootView, tv_labelId)
        val tv_name_errorId = R.id.tv_name_error
        val tv_name_error = ViewBindings.findChildViewById<View>(rootView, tv_name_errorId) as TextView?
        val tv_name_errorPointer = tv_name_error ?: throw missingViewError(rootView, tv_name_errorId)
        // A root of any other type throws ClassCastException here, before bind is called.
        val constraint_layout = rootView as ConstraintLayout
        return DialogChangeDeviceNameBinding.bind(rootView)
    }

    /**
     * getResourceName gives the qualified name, such as package:id/et_name, so the message shows
     * which view is missing rather than a raw integer.
     */
    private fun missingViewError(rootView: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
}
