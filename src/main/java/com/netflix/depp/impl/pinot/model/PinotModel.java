/*
 * Describes a named item with an int index, plus a boxed count and a title, neither of which is
 * marked non-null.
 */
package com.netflix.depp.impl.pinot.model;

import org.jetbrains.annotations.NotNull;

public interface PinotModel {
    int getIndex();

    Integer getCount();

    @NotNull
    String getName();

    String getTitle();
}
