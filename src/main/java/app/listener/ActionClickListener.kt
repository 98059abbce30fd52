/*
 * Runs one of several click actions chosen by the integer kind and applies it to two untyped
 * arguments. In each branch, first and second are cast to the types that kind expects, so
 * arguments that do not match throw ClassCastException when the view is clicked, not when the
 * listener is created. Kinds 0 and 1 run a callback and then dismiss a dialog. Kind 2 requests
 * denied permissions, kinds 3 to 6 pass a field of an item to a view holder, and any other value
 * selects a slide panel side.
 */
package app.listener

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.adddevice2.BluetoothSearchingFragment
import app.ui.holder.DisconnectViewHolder
import app.ui.holder.MapViewHolder
import app.ui.holder.SunriseViewHolder
import com.renralix.presentation.view.slide_panel.SlidePanelView
import device.SelectableDevice
import sections.EmptyState
import sections.ErrorState
import sections.Separator
import ui.devices.GridDeviceViewHolder
import app.permission.PermissionState

class ActionClickListener(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val onConfirm = first as () -> Unit
                val dialog = second as AlertDialog
                // The callback runs before the dialog is dismissed, so it still runs even if
                // dismissing fails.
                onConfirm.invoke()
                dialog.dismiss()
            }

            1 -> {
                val onCameraClick = first as () -> Unit
                val bottomSheet = second as BottomSheetDialog
                onCameraClick.invoke()
                bottomSheet.dismiss()
            }

            2 -> {
                val host = first as BluetoothSearchingFragment
                val denied = second as PermissionState.Denied
                // The denied permission list is converted to an array, which is the form the
                // launcher receives.
                host.permissionLauncher.launch(denied.permissions.toTypedArray())
            }

            3 -> {
                val holder = first as GridDeviceViewHolder
                val item = second as SelectableDevice
                holder.onClick(item.device)
            }

            4 -> {
                val holder = first as DisconnectViewHolder
                val item = second as EmptyState
                holder.onDeviceClick(item.deviceId)
            }

            5 -> {
                val holder = first as MapViewHolder
                val item = second as Separator
                holder.onMapClick(item.latitude, item.longitude)
            }

            6 -> {
                val holder = first as SunriseViewHolder
                val item = second as ErrorState
                holder.onEdit(item.deviceId)
            }

            else -> {
                // This branch handles every kind outside 0 to 6, negative values included. The
                // TextView's tag must hold a SlidePanelView.Side or the cast throws.
                val panel = first as SlidePanelView
                val tv = second as TextView
                panel.selectSide(tv.tag as SlidePanelView.Side, true)
            }
        }
    }
}
