/*
 * UiEvent with no fields, shared instance or behaviour.
 */
package dialog2;

public final class EmptyDialog implements UiEvent {
}
