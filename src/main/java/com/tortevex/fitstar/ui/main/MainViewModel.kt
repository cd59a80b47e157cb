/*
 * Decides when to prompt for a rating from a "nextAsk" time kept in private preferences, and holds
 * the bottom menu's visibility.
 */
package com.tortevex.fitstar.ui.main

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * 7 × 24 × 3600 × 1000 = 604,800,000 ms, one week.
 */
private const val SKIP_PERIOD_MS = 7 * 24 * 3600 * 1000L

class MainViewModel(app: Application) : AndroidViewModel(app) {

    val bottomMenuVisible = MutableLiveData<Boolean>()

    private val prefs = app.getSharedPreferences("rating", Context.MODE_PRIVATE)

    // Once per run: an unanswered prompt must not reopen at once.
    private var asked = false

    /**
     * A missing key reads 0, so a fresh install asks at once; after one true, this instance always
     * answers false.
     */
    fun shouldShowRatingDialog() =
        (!asked && System.currentTimeMillis() >= prefs.getLong("nextAsk", 0)).also { asked = asked || it }

    fun appRated() = prefs.edit().putLong("nextAsk", Long.MAX_VALUE).apply()

    fun skipRating() = prefs.edit().putLong("nextAsk", System.currentTimeMillis() + SKIP_PERIOD_MS).apply()
}
