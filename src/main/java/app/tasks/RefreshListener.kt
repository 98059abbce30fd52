package app.tasks

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.countryselect.CountrySelectorFragment

/**
 * Pull to refresh on the country list: loads the countries again.
 */
class RefreshListener(private val fragment: CountrySelectorFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.viewModel.refresh()
}
