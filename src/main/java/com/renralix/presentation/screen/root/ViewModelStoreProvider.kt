/*
 * Supplies the activity's ViewModelStore on each call, so ViewModelLazy does not fetch the store
 * until the view model is first needed.
 */
package com.renralix.presentation.screen.root

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
        Function0<ViewModelStore> {

        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }
