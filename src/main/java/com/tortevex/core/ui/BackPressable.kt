/*
 * Contract for a screen that answers a back press with a Boolean.
 */
package com.tortevex.core.ui

interface BackPressable {
    fun onBackPressed(): Boolean
}
