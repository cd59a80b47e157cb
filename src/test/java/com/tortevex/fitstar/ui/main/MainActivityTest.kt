package com.tortevex.fitstar.ui.main

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent.EXTRA_SUBJECT
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.navigation.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tortevex.fitstar.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val controller by lazy { buildActivity(MainActivity::class.java).setup() }
    private val a get() = controller.get()
    private val menu get() = a.findViewById<BottomNavigationView>(R.id.navigation)

    private fun launch(rated: Boolean) {
        if (rated) MainViewModel(getApplication()).appRated()
        controller
        idleMainLooper(1, SECONDS)
    }

    private fun check(destination: Int, title: String?, menuVisibility: Int) {
        idleMainLooper(1, SECONDS)
        assertEquals(destination, a.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        assertEquals(title, a.findViewById<TextView>(R.id.toolbarTitle).text)
        assertEquals(menuVisibility, menu.visibility)
    }

    private fun click(button: Int) {
        (getLatestDialog() as AlertDialog).getButton(button).performClick()
        idleMainLooper()
    }

    private fun due() = MainViewModel(getApplication()).shouldShowRatingDialog()

    @Test
    fun startsOnWorkoutsAndSwitchesTabs() {
        launch(rated = true)
        check(R.id.workoutsFragment, "Workouts", View.VISIBLE)
        menu.selectedItemId = R.id.reportsFragment
        check(R.id.reportsFragment, "Reports", View.VISIBLE)
    }

    @Test
    fun catalogueOpensPlayerWhoseFirstUpStopsAndSecondLeaves() {
        launch(rated = true)
        val rows = (a.findViewById<View>(R.id.toolbarTitle).parent.parent as ViewGroup).children.drop(1).toList()
        assertEquals(listOf("stretching_full_body", "Neck challenge"), listOf(rows[0], rows[9]).map { (it as TextView).text })
        assertEquals(true, (rows[9] as TextView).compoundDrawables[0] != null)
        rows[2].performClick()
        check(R.id.workoutPlayerFragment, "neck_stretching", View.GONE)
        controller.recreate()
        check(R.id.workoutPlayerFragment, "neck_stretching", View.GONE)
        val up = (a.findViewById<View>(R.id.toolbarTitle).parent as ViewGroup).children.first { it is ImageButton }
        up.performClick()
        check(R.id.workoutPlayerFragment, "neck_stretching", View.GONE)
        up.performClick()
        check(R.id.workoutsFragment, "Workouts", View.VISIBLE)
    }

    @Test
    fun ratingNoLeadsToFeedbackWhoseYesMails() {
        launch(rated = false)
        check(R.id.ratingDialog, "Workouts", View.GONE)
        click(BUTTON_NEGATIVE)
        check(R.id.feedbackDialog, "Workouts", View.GONE)
        click(BUTTON_POSITIVE)
        val mail = shadowOf(a).nextStartedActivity
        assertEquals("mailto:support@example.com" to "Bodyweight Stretching", mail.dataString to mail.getStringExtra(EXTRA_SUBJECT))
        assertEquals(false, due())
    }

    @Test
    fun ratingYesLeadsToStoreWhoseYesOpensPlay() {
        launch(rated = false)
        click(BUTTON_POSITIVE)
        check(R.id.storeDialog, "Workouts", View.GONE)
        click(BUTTON_POSITIVE)
        assertEquals(true, shadowOf(a).nextStartedActivity.dataString!!.endsWith("?id=" + a.packageName))
    }

    @Test
    fun cancellingRatingPostponesIt() {
        launch(rated = false)
        getLatestDialog().cancel()
        check(R.id.workoutsFragment, "Workouts", View.VISIBLE)
        assertEquals(false, due())
    }

    @Test
    fun ratingIsDueOncePerRunUntilRatedOrWhileSkipped() {
        val vm = MainViewModel(getApplication())
        assertEquals(listOf(true, false), listOf(vm.shouldShowRatingDialog(), vm.shouldShowRatingDialog()))
        vm.skipRating()
        assertEquals(false, due())
        getApplication().getSharedPreferences(MainViewModel.PREFS, 0).edit()
            .putLong(MainViewModel.SKIPPED_AT, System.currentTimeMillis() - MainViewModel.SKIP_PERIOD_MS).commit()
        assertEquals(true, due())
        vm.appRated()
        assertEquals(false, due())
    }
}
