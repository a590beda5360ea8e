/*
 * Declares operations that take an AchievementSource or NotificationSource together with string
 * ids, lists of achievements or strings, optional AchievementMetadata and, in one form, an
 * AchievementActionType and a Throwable. Two static helpers accept fewer arguments and forward to
 * save and apply, filling the second id and the metadata with null.
 */
package com.netflix.games.progression.achievements.logging;

import com.netflix.cl.model.game.AchievementActionType;
import com.netflix.cl.model.game.AchievementMetadata;
import com.netflix.cl.model.game.NotificationSource;
import com.netflix.games.progression.achievements.Achievement;
import com.netflix.games.progression.achievements.AchievementSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AchievementUpdater {

    void load(@NotNull String message);

    void load(@NotNull String screen, @NotNull AchievementSource action, boolean page);

    // Saves without a second id, with a count of zero and no metadata.
    static void update$default(AchievementUpdater achievementUpdater, String str, AchievementSource source, String str2, boolean z) {
        // The caller's str2 lands in the @NotNull dataList slot and str in the @NotNull message
        // slot, so neither may be null here.
        achievementUpdater.save(str, (String) null, source, str2, 0, z, (AchievementMetadata) null);
    }

    // Applies the list without a second id and without metadata.
    static void update$default(AchievementUpdater achievementUpdater, String str, AchievementSource source, List list, boolean z) {
        // The list goes to apply's unannotated List slot, so a null list is accepted, while str
        // and source land in @NotNull slots.
        achievementUpdater.apply(str, (String) null, source, list, z, (AchievementMetadata) null);
    }

    void apply(@NotNull String str, String str2, @NotNull AchievementSource source, List<Achievement> list, boolean z, AchievementMetadata achievementMetadata);

    void recordEvent(@NotNull String str, @NotNull NotificationSource item, @NotNull List<String> message, AchievementMetadata achievementMetadata);

    /**
     * Source and action type are required; the int, the Throwable and both strings carry no
     * annotation and may be null.
     */
    void save(@NotNull AchievementSource item, @NotNull AchievementActionType version, int i, String str, Throwable message, String str2);

    void save(@NotNull String message, String str, @NotNull AchievementSource item, @NotNull String dataList, int i, boolean z, AchievementMetadata achievementMetadata);

    void apply(@NotNull String str, @NotNull String str2);

    void recordEvent(@NotNull AchievementSource item, @NotNull String str, int i, AchievementMetadata metadataEncoded, String str2, String str3);

    void recordEvent(@NotNull String message);

    void recordEvent(int i, @NotNull String message, @NotNull List<String> dataList, AchievementMetadata achievementMetadata, String str);
}
