/*
 * Turns the inflated root view of the add-phone screen into its FragmentAddPhoneBinding, so a
 * fragment can pass this object wherever a view-to-binding function is expected. Before it builds
 * the binding, it looks up the add button, the included phone block, the progress bar and the
 * toolbar by ID. It stops at the first one that is absent.
 */
package app.addphone

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.renralix.R
import app.ui.binding.CodeEntryBinding
import com.renralix.databinding.FragmentAddPhoneBinding

object AddPhoneBinder : (View) -> FragmentAddPhoneBinding {
    override fun invoke(view: View): FragmentAddPhoneBinding {
        val button = R.id.btn_add
        // Each lookup throws a NullPointerException that carries the resource name. For example, a
        // layout without btn_add fails here, and the later IDs are never checked.
        val buttonView = ViewBindings.findChildViewById<MaterialButton>(view, button)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(button))

        val phone = R.id.include_phone
        val phoneView = ViewBindings.findChildViewById<View>(view, phone)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(phone))
        val codeBinding = CodeEntryBinding.bind(phoneView)

        val progress = R.id.progressBar
        val progressView = ViewBindings.findChildViewById<LinearProgressIndicator>(view, progress)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(progress))

        val toolbarId = R.id.toolbar
        val toolbarView = ViewBindings.findChildViewById<MaterialToolbar>(view, toolbarId)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(toolbarId))

        // The root view must be a ConstraintLayout; any other root type makes this cast throw a
        // ClassCastException before the binding is created.
        val rootView = view as ConstraintLayout
        return FragmentAddPhoneBinding.bind(view)
    }
}
