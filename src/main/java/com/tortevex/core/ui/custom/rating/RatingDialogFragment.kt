/*
 * Three yes/no prompts told apart by the codes 1, 2 and 3 that the host receives, plus
 * argument-free navigation actions from the rating prompt to its negative and positive feedback
 * destinations.
 */
package com.tortevex.core.ui.custom.rating

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.tortevex.core.R
import com.tortevex.core.ui.base.CustomDialogFragment

class RatingDialogFragment : CustomDialogFragment(1, R.string.rating_message)

class FeedbackDialogFragment : CustomDialogFragment(2, R.string.feedback_message)

class StoreDialogFragment : CustomDialogFragment(3, R.string.store_message)

object RatingDialogFragmentDirections {
    fun ratingToNegativeFeedback(): NavDirections = ActionOnlyNavDirections(R.id.ratingToNegativeFeedback)

    fun ratingToPositiveFeedback(): NavDirections = ActionOnlyNavDirections(R.id.ratingToPositiveFeedback)
}
