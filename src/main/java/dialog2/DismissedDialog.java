/*
 * UiEvent with no fields; its single shared INSTANCE serves all uses.
 */
package dialog2;

public final class DismissedDialog implements UiEvent {
    public static final DismissedDialog INSTANCE = new DismissedDialog();
}
