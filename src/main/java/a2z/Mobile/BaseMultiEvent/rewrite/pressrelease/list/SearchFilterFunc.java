/*
 * Search predicate: true when the item's lowercased company name or title contains the query,
 * which the caller has already lowercased. An empty query matches every item, since every string
 * contains the empty string.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease;

import rx.functions.Func1;

final class SearchFilterFunc implements Func1 {

    private final String query;

    private SearchFilterFunc(String query) {
        this.query = query;
    }

    static Func1 create(String query) {
        return new SearchFilterFunc(query);
    }

    @Override
    public Object call(Object o) {
        PressRelease pressRelease = (PressRelease) o;
        return pressRelease.companyName().toLowerCase().contains(query)
                || pressRelease.title().toLowerCase().contains(query);
    }
}
