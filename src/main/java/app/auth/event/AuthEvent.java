package app.auth.event;

import adddevice.bluetooth.connect.NetworkConfig;
import device.PhoneNumber;
import dialog2.UiEvent;

/**
 * One-shot UI events. Events without arguments are singletons and can be compared with ==.
 * NavigateTo and PhoneNumberSubmitted carry a payload, so each needs a new instance.
 */
public abstract class AuthEvent implements UiEvent {

    public static final class Dismiss extends AuthEvent {
        public static final Dismiss INSTANCE = new Dismiss();
    }

    public static final class LoggedOut extends AuthEvent {
        public static final LoggedOut INSTANCE = new LoggedOut();
    }

    public static final class NavigateBack extends AuthEvent {
        public static final NavigateBack INSTANCE = new NavigateBack();
    }

    public static final class NavigateTo extends AuthEvent {

        public final NetworkConfig payload;

        public NavigateTo(NetworkConfig payload) {
            this.payload = payload;
        }
    }

    public static final class PhoneNumberSubmitted extends AuthEvent {

        public final PhoneNumber phoneNumberDto;

        public PhoneNumberSubmitted(PhoneNumber phoneNumberDto) {
            this.phoneNumberDto = phoneNumberDto;
        }
    }

    public static final class Refresh extends AuthEvent {
        public static final Refresh INSTANCE = new Refresh();
    }

    /**
     * The shared Refresh under the name of its class, so Kotlin callers can write AuthEvent.Refresh
     * as a value, as with a Kotlin object.
     */
    public static final Refresh Refresh = AuthEvent.Refresh.INSTANCE;

    /**
     * The shared events without arguments under the names of their classes, for Kotlin callers
     * that compare with them as values.
     */
    public static final Dismiss Dismiss = AuthEvent.Dismiss.INSTANCE;

    public static final LoggedOut LoggedOut = AuthEvent.LoggedOut.INSTANCE;

    public static final NavigateBack NavigateBack = AuthEvent.NavigateBack.INSTANCE;

    public static final Retry Retry = AuthEvent.Retry.INSTANCE;

    public static final ShowError ShowError = AuthEvent.ShowError.INSTANCE;

    public static final class Retry extends AuthEvent {
        public static final Retry INSTANCE = new Retry();
    }

    public static final class ShowError extends AuthEvent {
        public static final ShowError INSTANCE = new ShowError();
    }
}
