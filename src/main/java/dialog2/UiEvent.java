package dialog2;

/**
 * Marker of a one-shot UI event that a view model sends through its ErrorChannel to the screen.
 */
public interface UiEvent {
}
