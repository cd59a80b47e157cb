/*
 * Drives the main activity through one session under Robolectric: it accepts the rating and store
 * prompts, checks the Play Store intent, opens a workout from the list, leaves the player with Up,
 * switches to reports, and fires the feedback dialog's positive action. Each check first runs the
 * main looper, then compares destination, toolbar title and bottom navigation visibility together.
 */
package com.tortevex.fitstar.ui.main

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import com.tortevex.fitstar.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog.getLatestDialog
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Lazy, so the activity is built and taken through setup on first use inside the test.
     */
    private val a by lazy { buildActivity(MainActivity::class.java).setup().get() }
    private val title get() = a.findViewById<TextView>(R.id.toolbarTitle)

    private fun expect(destination: Int, text: String, menu: Int) {
        // Runs posted work for one second so navigation settles before anything is read.
        idleMainLooper(1, SECONDS)
        val current = a.findNavController(R.id.nav_host_fragment).currentDestination!!.id
        // Comparing lists makes one failure show all three values.
        assertEquals(listOf(destination, text, menu), listOf(current, title.text, a.findViewById<View>(R.id.navigation).visibility))
    }

    /**
     * Each call takes the next started intent off the queue, or gives null.
     */
    private fun started() = shadowOf(a).nextStartedActivity.dataString

    private fun answerYes(prompt: Int) {
        expect(prompt, "Workouts", View.GONE)
        (getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun runsItsJobs() {
        answerYes(R.id.ratingDialog)
        answerYes(R.id.storeDialog)
        expect(R.id.workoutsFragment, "Workouts", View.VISIBLE)
        assertEquals(a.packageName, started()!!.substringAfter("id="))
        // Child 0 is the toolbar, so row n sits at index n + 1.
        val rows = title.parent.parent as ViewGroup
        assertEquals("Neck challenge", (rows.getChildAt(10) as TextView).text)
        rows.getChildAt(3).performClick()
        expect(R.id.workoutPlayerFragment, "neck_stretching", View.GONE)
        val up = (title.parent as ViewGroup).getChildAt(2) // the Up button
        up.performClick()
        // The first Up leaves the player open; only the second returns to the list.
        expect(R.id.workoutPlayerFragment, "neck_stretching", View.GONE)
        up.performClick()
        expect(R.id.workoutsFragment, "Workouts", View.VISIBLE)
        a.findViewById<View>(R.id.reportsFragment).performClick()
        expect(R.id.reportsFragment, "Reports", View.VISIBLE)
        // Code 2 is the feedback dialog's, so a yes there should start the mailto intent.
        a.onDialogPositiveClick(2)
        assertEquals("mailto:support@example.com", started())
    }
}
