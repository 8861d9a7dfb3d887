package com.taltenor.vanilla.radioapp.ui.more

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.taltenor.vanilla.radioapp.R

/**
 * The navigation actions that leave MoreFragment, as the navigation graph declares them.
 */
class MoreFragmentDirections private constructor() {
    companion object {
        fun showSettings(): NavDirections = ActionOnlyNavDirections(R.id.showSettings)
    }
}
