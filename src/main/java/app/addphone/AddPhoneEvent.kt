package app.addphone

/**
 * What the add phone screen sends its view model.
 */
sealed class AddPhoneEvent {
    /**
     * The number field now holds text.
     */
    data class OnCodeChanged(val text: String) : AddPhoneEvent()

    /**
     * The Add button was tapped.
     */
    object AddPhoneClicked : AddPhoneEvent()
}
