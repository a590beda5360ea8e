package com.netflix.nfgsdk.internal.database.config;

import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;

/**
 * Generic over the database type, so one configurator can be applied to the builder of any
 * RoomDatabase subclass.
 */
public interface DatabaseConfigurator {
    /**
     * Hook that receives the RoomDatabase builder and returns the builder to use.
     */
    @NotNull
    <T extends RoomDatabase> RoomDatabase.Builder<T> configure(@NotNull RoomDatabase.Builder<T> builder);
}
