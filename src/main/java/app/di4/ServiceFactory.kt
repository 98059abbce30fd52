/*
 * Builds one of two Android services from its provider's value, chosen by the integer kind. Kind 0
 * gives the system clipboard service from a Context, and any other kind gives the device DAO from
 * the Room database.
 */
package app.di4

import android.content.ClipboardManager
import android.content.Context
import com.renralix.data.local.room.AppDataBase

public const val PRESENTATION_APP_COMPONENT_MODULE_PROVIDE_CLIPBOARD_MANAGER_FACTORY: Int = 0

public class ServiceFactory(
  public val module: Any,
  public val provider: javax.inject.Provider<*>,
  public val kind: Int,
) : dagger.internal.Factory<Any> {
  // Any kind other than the clipboard one provides the device DAO.
  public override fun `get`(): Any = when (kind) {
    PRESENTATION_APP_COMPONENT_MODULE_PROVIDE_CLIPBOARD_MANAGER_FACTORY -> {
        // The cast throws ClassCastException if the provider's type does not match the kind.
        val targetContext=provider.get() as Context 
        targetContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager 
      }
    else -> {
        val appDataBase=provider.get() as AppDataBase 
        appDataBase.getDeviceDao() 
      }
  }
}
