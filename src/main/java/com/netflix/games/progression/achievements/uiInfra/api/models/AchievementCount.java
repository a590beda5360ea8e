/*
 * Immutable value pair of unlocked and total achievement counts, with equality and hashing based
 * on both fields.
 */
package com.netflix.games.progression.achievements.uiInfra.api.models;

public final class AchievementCount {
    public final int total;
    public final int unlocked;

    /**
     * The parameter order is (unlocked, total), the reverse of the field declaration order.
     */
    public AchievementCount(int unlocked, int total) {
        this.unlocked = unlocked;
        this.total = total;
    }

    @Override
    public String toString() {
        return "AchievementCount(unlocked=" + this.unlocked + ", total=" + this.total + ')';
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so unlocked=3 and total=10 give 3*31+10 =
        // 103.
        int result =   Integer.hashCode(unlocked);
                result = result * 31 + Integer.hashCode(total);

        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!( other instanceof AchievementCount)) {
            return false;
        } else {
            AchievementCount count = (AchievementCount)other;
            // Two counts are equal only when both unlocked and total match.
            if (this.unlocked != count.unlocked) {
                return false;
            } else {
                return this.total == count.total;
            }
        }
    }
}
