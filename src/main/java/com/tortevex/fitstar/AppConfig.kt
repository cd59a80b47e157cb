/*
 * Supplies a fixed app configuration made of seven workout definitions, three challenge
 * definitions and the bodyweight fitness tool, by overriding the members of BaseAppConfig. Each
 * workout pairs a string id with a drawable, and each challenge pairs an id with a title string
 * and a drawable.
 */
package com.tortevex.fitstar

import com.tortevex.fitify.data.entity.FitnessTool

object AppConfig : BaseAppConfig {

    /**
     * Only bedtime_stretch and morning_warmup pass true as the second argument, and all seven
     * entries pass null as the third.
     */
    override val workouts = listOf(
        WorkoutDefinition("stretching_full_body", false, null, R.drawable.wsetimg_fs_set_6_stretching_full_body),
        WorkoutDefinition("stretching_back", false, null, R.drawable.wsetimg_fs_set_6_stretching_back),
        WorkoutDefinition("neck_stretching", false, null, R.drawable.wsetimg_fs_set_6_neck_stretching),
        WorkoutDefinition("stretching_lower_body", false, null, R.drawable.wsetimg_fs_set_6_stretching_lower_body),
        WorkoutDefinition("stretching_upper_body", false, null, R.drawable.wsetimg_fs_set_6_stretching_upper_body),
        WorkoutDefinition("bedtime_stretch", true, null, R.drawable.wsetimg_fs_set_6_bedtime_stretch),
        WorkoutDefinition("morning_warmup", true, null, R.drawable.wsetimg_fs_set_6_morning_warmup)
    )

    /**
     * The three challenge ids reuse the first three workout ids, and only neck_stretching passes
     * true as its last argument.
     */
    override val challenges = listOf(
        ChallengeDefinition("stretching_full_body", R.string.title_fs_chal_6_stretching_full_body, R.drawable.wsetimg_fs_chal_6_stretching_full_body, false),
        ChallengeDefinition("stretching_back", R.string.title_fs_chal_6_stretching_back, R.drawable.wsetimg_fs_chal_6_stretching_back, false),
        ChallengeDefinition("neck_stretching", R.string.title_fs_chal_6_neck_stretching, R.drawable.wsetimg_fs_chal_6_neck_stretching, true)
    )

    override val tool = FitnessTool.BODYWEIGHT
}
