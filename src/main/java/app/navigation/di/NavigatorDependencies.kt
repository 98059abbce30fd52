package app.navigation.di

/**
 * The dashboard's module. It binds nothing of its own: its providers build the dashboard's
 * navigator and view model, which need no dependencies.
 */
class NavigatorDependencies
