package app.picker

import android.content.Context
import android.text.format.DateFormat
import app.listener.ActionClickListener2
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

/**
 * The time pickers of the working-schedule and sunrise/sunset screens.
 */
object TimePickers {

    /**
     * A Material time picker set to hour and minute, in the 12- or 24-hour form the device uses.
     * Its OK button hands the picker to onTimeSelected and then closes it; the caller shows it.
     */
    @JvmStatic
    fun create(
        context: Context,
        hour: Int,
        minute: Int,
        onTimeSelected: (MaterialTimePicker) -> Unit
    ): MaterialTimePicker {
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(if (DateFormat.is24HourFormat(context)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setHour(hour)
            .setMinute(minute)
            .build()
        picker.addOnPositiveButtonClickListener(ActionClickListener2(0, onTimeSelected, picker))
        return picker
    }
}
