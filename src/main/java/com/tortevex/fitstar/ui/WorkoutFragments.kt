/*
 * The list builds one clickable row for each configured workout, then one for each challenge. Each
 * row opens the player with its id in the "workoutId" argument. The player shows that id as its
 * title, turns on Up, and answers true only to the first back press.
 */
package com.tortevex.fitstar.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.tortevex.core.ui.BackPressable
import com.tortevex.core.ui.base.BaseFragment
import com.tortevex.fitstar.AppConfig
import com.tortevex.fitstar.R

class WorkoutsFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Workouts come first, so challenge rows follow all workouts; the Int? workout title makes
        // every triple's title nullable.
        val rows = AppConfig.workouts.map { Triple(it.id, it.title, it.image) } +
            AppConfig.challenges.map { Triple(it.id, it.title, it.image) }
        for ((id, title, image) in rows) {
            (view as LinearLayout).addView(TextView(context).apply {
                // With no title resource, the raw id is shown.
                text = title?.let(::getString) ?: id
                // Image at the start side; 0 leaves the other sides empty.
                setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0)
                setOnClickListener {
                    findNavController().navigate(R.id.workoutPlayerFragment, Bundle().apply { putString("workoutId", id) })
                }
            })
        }
    }
}

class WorkoutPlayerFragment : BaseFragment(), BackPressable {

    private var running = true

    override val title get() = arguments?.getString("workoutId")
    override val upEnabled = true

    /**
     * Returns the current value, then clears it: the first call gives true and every later call on
     * this instance gives false.
     */
    override fun onBackPressed() = running.also { running = false }
}
