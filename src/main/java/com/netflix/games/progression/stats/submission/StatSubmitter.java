/*
 * Declares one synchronous call that returns a non-null list of OperationResult values wrapping
 * SubmitStatRecordResult.
 */
package com.netflix.games.progression.stats.submission;

import com.netflix.games.internal.OperationResult;
import com.netflix.games.progression.stats.SubmitStatRecordResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface StatSubmitter {

    @NotNull
    List<OperationResult<SubmitStatRecordResult>> submit();
}
