/*
 * Checks that SharedPreferencesStore keeps its values beyond a single instance. What one instance
 * saves, a new instance on the same context reads back. clearTokens empties both tokens, which
 * then read back as empty strings, while the selected device id stays.
 */
package app.storage

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedPreferencesStoreTest {

    @Test
    fun tokensAndSelectedDeviceOutliveTheInstanceAndTokensClear() {
        val context = RuntimeEnvironment.getApplication()
        val deviceId = UUID.randomUUID()
        SharedPreferencesStore(context).apply {
            saveAccessToken("access")
            // The value saved with saveRefreshToken is read back by getWsToken below, so both
            // names reach the same stored entry.
            saveRefreshToken("socket")
            setSelectedDeviceId(deviceId)
        }

        val reopened = SharedPreferencesStore(context)
        assertEquals("access", reopened.getToken())
        assertEquals("socket", reopened.getWsToken())
        assertEquals(deviceId, reopened.getSelectedDeviceId())

        reopened.clearTokens()
        // A fresh instance after clearTokens shows the clearing was written to storage and not
        // only held in the instance.
        val afterLogout = SharedPreferencesStore(context)
        assertEquals("", afterLogout.getToken())
        assertEquals("", afterLogout.getWsToken())
        assertEquals(deviceId, afterLogout.getSelectedDeviceId())
    }
}
