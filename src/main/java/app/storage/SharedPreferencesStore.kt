package app.storage

import android.content.Context
import java.util.UUID

/**
 * Keeps the session tokens and the selected device in the app's shared preferences.
 *
 * The server gives a token pair, token and ws_token. The first is the access token put on each
 * request; the second opens the web socket. Callers store the second through saveRefreshToken and
 * read it through getWsToken, so both go to the same key.
 */
class SharedPreferencesStore(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    fun saveAccessToken(token: String) {
        preferences.edit().putString(KEY_ACCESS_TOKEN, token).apply()
    }

    /**
     * The access token, or an empty string when none is stored.
     */
    fun getToken(): String = preferences.getString(KEY_ACCESS_TOKEN, null).orEmpty()

    fun saveRefreshToken(token: String) {
        preferences.edit().putString(KEY_WS_TOKEN, token).apply()
    }

    /**
     * The web-socket token, or an empty string when none is stored.
     */
    fun getWsToken(): String = preferences.getString(KEY_WS_TOKEN, null).orEmpty()

    /**
     * Removes both tokens; the selected device is kept.
     */
    fun clearTokens() {
        preferences.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_WS_TOKEN).apply()
    }

    fun getSelectedDeviceId(): UUID? =
        preferences.getString(KEY_SELECTED_DEVICE_ID, null)?.let(UUID::fromString)

    fun setSelectedDeviceId(id: UUID) {
        preferences.edit().putString(KEY_SELECTED_DEVICE_ID, id.toString()).apply()
    }

    /**
     * Whether all devices are shown as a list (true, also when nothing is stored yet) rather than
     * as a grid.
     */
    fun isEnabled(): Boolean = preferences.getBoolean(KEY_LIST_MODE, true)

    fun setEnabled(enabled: Boolean) {
        preferences.edit().putBoolean(KEY_LIST_MODE, enabled).apply()
    }

    private companion object {
        const val PREFERENCES_NAME = "preferences"
        const val KEY_ACCESS_TOKEN = "token"
        const val KEY_WS_TOKEN = "ws_token"
        const val KEY_SELECTED_DEVICE_ID = "selected_device_id"
        const val KEY_LIST_MODE = "list_mode"
    }
}
