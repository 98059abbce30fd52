/*
 * Shows a dialog for renaming a device, with the current name and save state held in
 * ChangeDeviceNameViewModel. The view is wired to the model's event, name-error and saving flows,
 * and the save button sends the typed text to the model. While isSaving is true, the back key and
 * the cancel button both leave the dialog open.
 */
package presentation.changedevicename

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import app.concurrency.collectOnLifecycle
import app.fragment.flow.BindingDialogFragment
import app.fragment.flow.DialogCreatedQueueCollector
import com.renralix.databinding.DialogChangeDeviceNameBinding

class ChangeDeviceNameDialog : BindingDialogFragment<DialogChangeDeviceNameBinding>(DialogBinder::invoke) {

    internal lateinit var vmFactory: ViewModelProvider.Factory

    val viewModel by viewModels<ChangeDeviceNameViewModel> { vmFactory }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the window background stays transparent and only the layout's
        // own background is drawn.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * A custom Dialog is built so the back key can be intercepted; the fragment's theme is passed
     * through.
     */
    override fun onCreateDialog(bundle: Bundle?): Dialog =
        object : Dialog(requireContext(), theme) {
            override fun onBackPressed() {
                // Back presses are ignored while a save is running, matching the cancel button
                // below.
                if (!viewModel.isSaving.value) dismiss()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Events are collected from the CREATED state, so this collector runs over a wider part of
        // the view lifecycle than the two collectors below.
        viewModel.eventChannel.collectOnLifecycle(
            viewLifecycleOwner,
            state = Lifecycle.State.CREATED,
            block = DialogCreatedQueueCollector(ErrorHandler(this))
        )
        collectInStarted(NameErrorCollector(this), viewModel.nameError)
        collectInStarted(SavingCollector(this), viewModel.isSaving)
        binding.etName.addTextChangedListener(NameTextWatcher(this))
        // The text is read at click time, so the model gets exactly what is in the field,
        // including an empty string.
        binding.btnSave.setOnClickListener { viewModel.onSaveClick(binding.etName.text.toString()) }
        binding.btnCancel.setOnClickListener { if (!viewModel.isSaving.value) dismiss() }
    }
}
