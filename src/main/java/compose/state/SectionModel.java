/*
 * Holds a section's text fields, two lists and two flags, all filled once through the constructor.
 * Getters exist for title, items, description, subtitle and enabled. The lists are stored exactly
 * as passed and are not copied, so changes the caller makes through its own references show up
 * here.
 */
package compose.state;

import java.util.List;

public final class SectionModel {
    private final boolean enabled;
    private final boolean hasFooter;
    private final String title;
    private final String subtitle;
    private final List actions;
    private final String description;
    private final List items;
    private final String footer;

    public SectionModel(boolean enabled, boolean hasFooter, String title, String subtitle, List actions, String description, List items, String footer) {
        this.enabled = enabled;
        this.hasFooter = hasFooter;
        this.title = title;
        this.subtitle = subtitle;
        this.actions = actions;
        this.description = description;
        this.items = items;
        this.footer = footer;
    }

    public final String getTitle() {
        return title;
    }

    public final List getItems() {
        return items;
    }

    public final String getDescription() {
        return description;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
