package app.auth.flow

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.renralix.databinding.FragmentAuthChildBinding
import com.renralix.databinding.LayoutPhoneInputBinding

/**
 * The sign-in and sign-up screens' names for the auth child layout's buttons: the first is the
 * phone submit button, the second Facebook's and the third Google's.
 */
val FragmentAuthChildBinding.secondButton: MaterialButton
    get() = btnAuthFb

val FragmentAuthChildBinding.thirdButton: MaterialButton
    get() = btnAuthGoogle

/**
 * The phone field's country code box, which opens the country code picker.
 */
val LayoutPhoneInputBinding.etCountryCode: TextInputEditText
    get() = etCode

/**
 * The phone field's number layout, which shows the number's error.
 */
val LayoutPhoneInputBinding.numberLayout: TextInputLayout
    get() = tilNumber
