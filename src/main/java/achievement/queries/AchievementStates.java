package achievement.queries;

public final class AchievementStates {
  // Looks the state up by its position among the enum's entries.
  public static AchievementState findState(int value) {
    // An index outside the entry list throws from get rather than returning null, so callers never
    // receive null for out-of-range values.
    return (AchievementState) AchievementState.ENTRIES.asList().get(value);
  }
}
