package com.tortevex.fitstar.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.tortevex.core.ui.BackPressable
import com.tortevex.core.ui.base.BaseFragment
import com.tortevex.fitstar.AppConfig
import com.tortevex.fitstar.BaseAppConfig
import com.tortevex.fitstar.R

class WorkoutsFragment : BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val config: BaseAppConfig = AppConfig
        val rows = config.workouts.map { Triple(it.id, it.title, it.image) } +
            config.challenges.map { Triple(it.id, it.title, it.image) }
        for ((id, title, image) in rows) {
            (view as LinearLayout).addView(TextView(context).apply {
                text = title?.let(::getString) ?: id
                setCompoundDrawablesWithIntrinsicBounds(image, 0, 0, 0)
                setOnClickListener {
                    findNavController().navigate(R.id.workoutPlayerFragment, bundleOf("workoutId" to id))
                }
            })
        }
    }
}

class WorkoutPlayerFragment : BaseFragment(), BackPressable {

    private var running = true

    override val title: String? get() = requireArguments().getString("workoutId")
    override val upEnabled = true

    override fun onBackPressed(): Boolean {
        if (!running) return false
        running = false
        Toast.makeText(context, R.string.player_stopped, Toast.LENGTH_SHORT).show()
        return true
    }
}
