/*
 * Enumerates fitness tools; BODYWEIGHT is the only value.
 */
package com.tortevex.fitify.data.entity

enum class FitnessTool { BODYWEIGHT }
