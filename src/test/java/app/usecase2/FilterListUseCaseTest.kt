/*
 * Runs FilterListUseCase over four countries that have only their names set. A one-letter query
 * returns the whole list in its original order. Two or more letters keep the names that contain
 * the query anywhere, ignoring case, and a query matching nothing gives an empty list.
 */
package app.usecase2

import android.app.Application
import app.concurrency.DispatcherProviderImpl
import app.model.Country
import app.result.Result
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterListUseCaseTest {

    @Test
    fun countrySearchKeepsAllBelowTwoCharsAndOtherwiseMatchesNamesIgnoringCase() = runBlocking {
        val countries = arrayListOf("Germany", "France", "Georgia", "Niger").map { Country("", it, "", 0, "", "") }
        val useCase = FilterListUseCase<Country>(DispatcherProviderImpl())

        suspend fun search(query: String) =
            ((useCase.executeOnBackground(FilterListUseCase.FilterParams(ArrayList(countries), query)) as Result.Success<*>)
                .data as List<*>).map { (it as Country).name }

        // "g" is under two characters, so France stays even though it has no g.
        assertEquals(listOf("Germany", "France", "Georgia", "Niger"), search("g"))
        // "gE" keeps Niger, so a match may fall anywhere in the name, and the kept names stay in
        // input order.
        assertEquals(listOf("Germany", "Georgia", "Niger"), search("gE"))
        assertEquals(emptyList<String>(), search("xyz"))
    }
}
