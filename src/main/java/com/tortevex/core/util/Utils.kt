/*
 * Start outside screens: an email draft to a given address with a subject from a resource, and the
 * Play Store page for this app's package name.
 */
package com.tortevex.core.util

import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri

typealias OnEndAnimationListener = AnimatorListenerAdapter

/**
 * startActivity throws if no installed app handles the intent.
 */
fun sendFeedback(context: Context, email: String, subjectRes: Int) = context.startActivity(
    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")).putExtra(Intent.EXTRA_SUBJECT, context.getString(subjectRes))
)

fun startGooglePlay(context: Context) = context.startActivity(
    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName))
)
