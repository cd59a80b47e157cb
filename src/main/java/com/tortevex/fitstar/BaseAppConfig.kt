/*
 * Contract for the app's catalogue of workouts and challenges; titles and images are resource ids,
 * and a workout title may be null.
 */
package com.tortevex.fitstar

import com.tortevex.fitify.data.entity.FitnessTool

interface BaseAppConfig {
    val workouts: List<WorkoutDefinition>
    val challenges: List<ChallengeDefinition>
    val tool: FitnessTool
}

data class WorkoutDefinition(val id: String, val featured: Boolean, val title: Int?, val image: Int)

data class ChallengeDefinition(val id: String, val title: Int, val image: Int, val featured: Boolean)
