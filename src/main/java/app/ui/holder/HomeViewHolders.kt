@file:JvmName("HomeViewHolders")

package app.ui.holder

import android.view.View
import com.google.android.gms.maps.MapView
import device.Device
import java.util.UUID

/*
 * The home list's holders are Java classes, whose constructor parameters Kotlin can't name. The
 * home adapter builds them with named arguments, so these functions take the callbacks under the
 * adapter's names and hand them to the constructors in their order (the view first).
 */

fun DisconnectViewHolder(onDisconnectClick: (UUID) -> Unit, view: View): DisconnectViewHolder =
    DisconnectViewHolder(view, onDisconnectClick)

fun PowerViewHolder(
    onOnOffStateChanged: (UUID, Boolean) -> Unit,
    onDeviceScheduleClick: (UUID) -> Unit,
    view: View,
): PowerViewHolder = PowerViewHolder(view, onOnOffStateChanged, onDeviceScheduleClick)

fun DeviceModeViewHolder(
    onChangeMode: (UUID, Device.Mode) -> Unit,
    onShowInfoDialog: () -> Unit,
    view: View,
): DeviceModeViewHolder = DeviceModeViewHolder(view, onChangeMode, onShowInfoDialog)

fun SectionViewHolder(
    changeNameClick: (UUID, String) -> Unit,
    seeAllClick: () -> Unit,
    view: View,
): SectionViewHolder = SectionViewHolder(view, changeNameClick, seeAllClick)

fun SeeHowViewHolder(onSeeHowClick: () -> Unit, view: View): SeeHowViewHolder =
    SeeHowViewHolder(view, onSeeHowClick)

fun SunriseViewHolder(onEditTimeClick: (UUID) -> Unit, view: View): SunriseViewHolder =
    SunriseViewHolder(view, onEditTimeClick)

/**
 * requestMapView gives the fragment's one lite-mode map, which the holder moves into its card on
 * every bind.
 */
fun MapViewHolder(
    onMapExpandClick: (Double, Double) -> Unit,
    requestMapView: () -> MapView?,
    view: View,
): MapViewHolder = MapViewHolder(view, onMapExpandClick, requestMapView)
