package com.tortevex.fitstar.ui.main

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class MainViewModel(app: Application) : AndroidViewModel(app) {

    val bottomMenuVisible = MutableLiveData<Boolean>()

    private val prefs = app.getSharedPreferences(PREFS, 0)

    // Once per run, so that a prompt closed without an answer does not reopen at the next tab.
    private var asked = false

    fun shouldShowRatingDialog(): Boolean {
        val due = !asked && !prefs.getBoolean(RATED, false) &&
            System.currentTimeMillis() >= prefs.getLong(SKIPPED_AT, 0) + SKIP_PERIOD_MS
        if (due) asked = true
        return due
    }

    fun appRated() = prefs.edit().putBoolean(RATED, true).apply()

    fun skipRating() = prefs.edit().putLong(SKIPPED_AT, System.currentTimeMillis()).apply()

    companion object {
        const val PREFS = "rating"
        const val RATED = "rated"
        const val SKIPPED_AT = "skippedAt"
        const val SKIP_PERIOD_MS = 7 * 24 * 3600 * 1000L
    }
}
