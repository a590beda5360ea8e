/*
 * Evidences are stored by their names in a JSON array, so renaming a value changes how stored rows
 * read back.
 */
package com.netflix.games.social.db

/** Why a player is suggested to the current profile (stored as JSON in `social_evidences`). */
enum class SocialEvidence {
    NONE,
    SAME_ACCOUNT,
}
