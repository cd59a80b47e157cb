package com.tortevex.core.ui

interface BackPressable {
    /** True when the screen consumed the press. */
    fun onBackPressed(): Boolean
}
