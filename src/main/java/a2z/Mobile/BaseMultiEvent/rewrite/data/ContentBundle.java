/*
 * Holds the five lists read from one event database (settings, navigations, pages, strings and
 * beacons) as a single unit. combine is the only way to build one, because the constructor is
 * private. combine turns any null list into an empty one, so no getter ever returns null. The
 * lists are kept as passed and are not copied, so changes made to them by the caller still show
 * through.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.AppSettings;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Beacon;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Interface;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Message;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.Navigation;

import java.util.Collections;
import java.util.List;

/**
 * One snapshot of an event database's content: its settings, navigations, pages, strings and beacons.
 */
public final class ContentBundle {

    private final List<AppSettings> settings;
    private final List<Navigation> navigations;
    private final List<Interface> pages;
    private final List<Message> strings;
    private final List<Beacon> beacons;

    /**
     * The constructor is private, so every instance goes through combine and its null check.
     */
    private ContentBundle(List<AppSettings> settings, List<Navigation> navigations, List<Interface> pages,
                          List<Message> strings, List<Beacon> beacons) {
        this.settings = settings;
        this.navigations = navigations;
        this.pages = pages;
        this.strings = strings;
        this.beacons = beacons;
    }

    /**
     * Builds a bundle from the rows of the AppSettings, Navigation, Interface, Message and Beacon
     * tables, in that order. A missing list counts as empty.
     */
    public static ContentBundle combine(List<AppSettings> settings, List<Navigation> navigations, List<Interface> pages,
                                        List<Message> strings, List<Beacon> beacons) {
        // The arguments must come in table order, because all the lists after settings are
        // positional; swapping two lists of the same element type would not be caught.
        return new ContentBundle(orEmpty(settings), orEmpty(navigations), orEmpty(pages), orEmpty(strings), orEmpty(beacons));
    }

    private static <T> List<T> orEmpty(List<T> list) {
        // Collections.emptyList is unmodifiable, so a caller that tries to add to a missing
        // table's list gets an UnsupportedOperationException.
        return list == null ? Collections.<T>emptyList() : list;
    }

    public List<AppSettings> getSettings() {
        return settings;
    }

    public List<Navigation> getNavigations() {
        return navigations;
    }

    public List<Interface> getPages() {
        return pages;
    }

    public List<Message> getStrings() {
        return strings;
    }

    public List<Beacon> getBeacons() {
        return beacons;
    }
}
