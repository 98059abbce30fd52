package module

/**
 * The authorization screen's module. One instance is handed to both the view model and the
 * navigator providers.
 */
class AuthorizationState
