package com.tortevex.core.ui.custom.rating

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tortevex.core.R
import com.tortevex.core.ui.base.CustomDialogFragment

class RatingDialogFragment : CustomDialogFragment() {
    override val which = 1
    override val message = R.string.rating_message
}

class RatingDialogFragmentDirections private constructor() {
    companion object {
        fun ratingToNegativeFeedback(): NavDirections = ActionOnlyNavDirections(R.id.ratingToNegativeFeedback)

        fun ratingToPositiveFeedback(): NavDirections = ActionOnlyNavDirections(R.id.ratingToPositiveFeedback)
    }
}
