/*
 * Hosts the main navigation graph, linking a bottom navigation bar to the nav controller and
 * showing the bar only on three top-level destinations. Fragments hand over their toolbar through
 * onToolbarChanged, and setTitle and the up-navigation handler act only on that stored toolbar.
 * Bar visibility goes through the view model's bottomMenuVisible value, which drives a slide
 * animation and is saved and restored with instance state. Callbacks from the rating dialogs are
 * told apart by their which code and either open a feedback screen, send an email, open the store,
 * or mark the rating as done or skipped.
 */
package com.tortevex.fitstar.ui.main

import android.animation.Animator
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.tortevex.core.ui.BackPressable
import com.tortevex.core.ui.base.BaseNavActivity
import com.tortevex.core.ui.base.CustomDialogFragment
import com.tortevex.core.ui.base.OnToolbarChangeListener
import com.tortevex.core.ui.custom.rating.RatingDialogFragmentDirections
import com.tortevex.core.util.OnEndAnimationListener
import com.tortevex.core.util.sendFeedback
import com.tortevex.core.util.startGooglePlay
import com.tortevex.fitstar.R
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : BaseNavActivity<MainViewModel>(), OnToolbarChangeListener,
    CustomDialogFragment.OnDialogInteractionListener {

    /**
     * This stays null until a fragment calls onToolbarChanged, and until then setTitle and
     * onUpEnabled's click listener do nothing.
     */
    private var activeToolbar: Toolbar? = null

    override fun setTitle(title: CharSequence?) {
        // The title goes into a custom TextView inside the toolbar, looked up with an id from a
        // different R class, so a toolbar without that view ignores it.
        activeToolbar?.let { toolbar ->
            toolbar.findViewById<TextView>(com.fitstarapps.bodyweight.stretching.R.id.toolbarTitle)?.text = title
        }
    }

    override fun onTitleChanged(title: String?) {
        setTitle(title)
        // The action bar's own title is enabled only for a non-blank title, so null, empty or
        // whitespace titles leave it hidden.
        supportActionBar?.setDisplayShowTitleEnabled(!title.isNullOrBlank())
    }

    override fun onUpEnabled() {
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
        // While the workout player is shown, the first child fragment of the nav host can consume
        // the up click through BackPressable by returning true.
        activeToolbar?.setNavigationOnClickListener {
            if (navController.currentDestination?.id == R.id.workoutPlayerFragment) {
                val currentFragment = supportFragmentManager
                    .findFragmentById(R.id.nav_host_fragment)
                    ?.childFragmentManager
                    ?.fragments?.get(0)
                if (currentFragment is BackPressable && currentFragment.onBackPressed()) {
                    return@setNavigationOnClickListener
                }
            }

            // This is reached on every other destination, or when the player fragment returns
            // false or isn't BackPressable.
            navController.navigateUp()
        }
    }

    override fun onToolbarChanged(toolbar: Toolbar) {
        // The toolbar becomes the support action bar first, so the supportActionBar calls in
        // onUpEnabled and onTitleChanged apply to it.
        setSupportActionBar(toolbar)
        activeToolbar = toolbar
    }

    override val vmClazz = MainViewModel::class.java
    /**
     * The lookup is lazy because the nav host view exists only after setContentView runs in
     * onCreate.
     */
    private val navController by lazy { findNavController(R.id.nav_host_fragment) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_main)
        val navView: BottomNavigationView = findViewById(R.id.navigation)

        navView.setupWithNavController(navController)

        // For example, reaching reportsFragment sets the flag to true and may open ratingDialog,
        // while any destination outside these three sets it to false.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val visible =
                listOf(
                    R.id.workoutsFragment,
                    R.id.customWorkoutsFragment,
                    R.id.reportsFragment
                ).contains(destination.id)

            viewModel.bottomMenuVisible.value = visible

            if (visible && viewModel.shouldShowRatingDialog()) {
                navController.navigate(R.id.ratingDialog)
            }
        }

        viewModel.bottomMenuVisible.observe(this) { visible ->
            updateBottomNavigationVisibility(visible)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A missing key defaults to true, and this value replaces whatever was set during
        // onCreate.
        viewModel.bottomMenuVisible.value = savedInstanceState.getBoolean(STATE_MENU_VISIBLE, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A null LiveData value is saved as false.
        outState.putBoolean(STATE_MENU_VISIBLE, viewModel.bottomMenuVisible.value == true)
        super.onSaveInstanceState(outState)
    }

    private fun updateBottomNavigationVisibility(visible: Boolean) {
        val navView: BottomNavigationView = findViewById(R.id.navigation)
        // The bar is made visible before animating so a slide-in from GONE can be seen. Hiding
        // translates it down by its own height, for example 56 px, and it becomes GONE only when
        // the animation ends.
        navView.visibility = View.VISIBLE

        navView.animate()
            .translationY(if (visible) 0f else navView.height.toFloat())
            .setDuration(200)
            .setListener(object : OnEndAnimationListener() {
                override fun onAnimationEnd(animation: Animator?) {
                    navView.visibility = if (visible) View.VISIBLE else View.GONE
                }
            })
            .start()
    }

    // which: 1 = rating prompt, 2 = feedback prompt, 3 = store prompt
    override fun onDialogNegativeClick(which: Int) {
        // On the feedback prompt a negative click still marks the app as rated, and which codes
        // other than 1 to 3 are ignored.
        when (which) {
            1 -> {
                navController.navigate(RatingDialogFragmentDirections.ratingToNegativeFeedback())
            }
            2 -> {
                viewModel.appRated()
            }
            3 -> {
                viewModel.skipRating()
            }
        }
    }

    override fun onDialogPositiveClick(which: Int) {
        // Only the rating prompt navigates; the feedback and store prompts both mark the app as
        // rated before leaving the app.
        when (which) {
            1 -> {
                navController.navigate(RatingDialogFragmentDirections.ratingToPositiveFeedback())
            }
            2 -> {
                // feedback
                viewModel.appRated()
                sendFeedback(this, getString(R.string.support_email_fitstar), R.string.app_name)
            }
            3 -> {
                viewModel.appRated()
                startGooglePlay(this)
            }
        }
    }

    override fun onDialogCancel(which: Int) {
        // Only cancelling the rating prompt counts as skipping, and cancelling the other prompts
        // changes nothing.
        if (which == 1) {
            viewModel.skipRating()
        }
    }

    override fun onDialogDismiss(which: Int) {
        // no-op
    }

    companion object {
        /**
         * This is the bundle key for the bottom menu flag written in onSaveInstanceState and read
         * in onRestoreInstanceState.
         */
        private const val STATE_MENU_VISIBLE = "stateMenuVisible"

        const val NOTIFICATION_SCHEDULED_WORKOUT = 1
    }

}
