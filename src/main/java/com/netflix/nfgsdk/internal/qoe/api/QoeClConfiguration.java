/*
 * Immutable holder for six integers, which toString labels as tracking sample percentages for
 * battery, CPU, FPS, memory, navigation level and network performance. equals and hashCode both
 * cover all six fields, so instances built from the same values are equal and hash alike. No range
 * checks are applied.
 */
package com.netflix.nfgsdk.internal.qoe.api;

import org.jetbrains.annotations.NotNull;

public final class QoeClConfiguration {
  private final int battery;
  private final int cpu;
  private final int fps;
  private final int memory;
  private final int navigationLevel;
  private final int networkPerf;

  /**
   * Arguments follow the field order that toString prints. Because all of them are plain ints,
   * swapping two of them is not caught.
   */
  public QoeClConfiguration(int battery, int cpu, int fps, int memory, int navigationLevel, int networkPerf) {
      this.battery = battery;
      this.cpu = cpu;
      this.fps = fps;
      this.memory = memory;
      this.navigationLevel = navigationLevel;
      this.networkPerf = networkPerf;
  }

  public final int getNavigationLevel() {
      return this.navigationLevel;
  }

  public final int getMemory() {
      return this.memory;
  }

  @Override
  public final boolean equals(Object obj) {
      if (this == obj) {
          return true;
      }
      if (!(obj instanceof QoeClConfiguration)) {
          return false;
      }
      QoeClConfiguration other = (QoeClConfiguration) obj;
      return this.battery == other.battery &&
              this.cpu == other.cpu &&
              this.fps == other.fps &&
              this.memory == other.memory &&
              this.navigationLevel == other.navigationLevel &&
              this.networkPerf == other.networkPerf;

  }

  public final int getCpu() {
      return this.cpu;
  }

  @Override
  public final int hashCode() {
    // Standard multiply-by-31 fold in field order. With every field 0 the result is 0; with
    // battery=1 and the rest 0 it is 31^5 = 28629151. Large values wrap in int arithmetic.
    return (((((((((Integer.hashCode(this.battery) * 31) +
            Integer.hashCode(this.cpu)) * 31) +
            Integer.hashCode(this.fps)) * 31) +
            Integer.hashCode(this.memory)) * 31) +
            Integer.hashCode(this.navigationLevel)) * 31) +
            Integer.hashCode(this.networkPerf);
  }

  public final int getFps() {
      return this.fps;
  }

  public final int getBattery() {
      return this.battery;
  }

  public final int getNetworkPerf() {
      return this.networkPerf;
  }

  @Override
  @NotNull
  public final String toString() {
      return "QoeClConfiguration(batteryTrackingSamplePercentage=" + this.battery + ", cpuTrackingSamplePercentage=" + this.cpu + ", fpsPerfTrackingSamplePercentage=" + this.fps + ", memoryTrackingSamplePercentage=" + this.memory + ", navigationLevelTrackingSamplePercentage=" + this.navigationLevel + ", networkPerfTrackingSamplePercentage=" + this.networkPerf + ")";
  }
}
