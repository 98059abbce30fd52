/*
 * Runs the user DAO against a new in-memory Room database for each test and closes it afterwards.
 * The test inserts a user, reads it by getUser and observeUser, replaces it and deletes all users.
 * The equality checks rely on UserEntity's equals, which takes in the embedded Country.
 */
package app.user.dao

import android.app.Application
import androidx.room.Room
import app.model.Country
import app.user.entity.UserEntity
import com.renralix.data.local.room.AppDataBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDaoTest {

    private lateinit var database: AppDataBase

    @Before
    fun openDatabase() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase::class.java).build()
    }

    @After
    fun closeDatabase() {
        database.close()
    }

    @Test
    fun userIsWrittenReadObservedAndDeleted() = runBlocking {
        val dao = database.getDeviceDao()
        val user = UserEntity(7, "anna@example.com", "+4930123456", "Anna", "Berg", Country("DE", "Germany", "+49", 276, "DEU", "DE"), null)

        dao.insert(user)
        assertEquals(user, dao.getUser())
        // first() takes the flow's current value and stops collecting, so the test does not wait
        // for later emissions.
        assertEquals(user, dao.observeUser().first())

        val renamed = user.copy(firstName = "Hanna", country = null, avatar = "https://example.com/a.png")
        // The replacement clears country and sets an avatar, and the observed user matches it
        // exactly, so the null overwrites the stored country rather than being skipped.
        dao.replace(renamed)
        assertEquals(renamed, dao.observeUser().first())

        dao.deleteAll()
        // After deleteAll both the direct read and the observed value are null.
        assertNull(dao.getUser())
        assertNull(dao.observeUser().first())
    }
}
