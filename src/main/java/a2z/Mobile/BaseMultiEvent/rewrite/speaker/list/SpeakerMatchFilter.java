/*
 * Predicate for speaker searches: a speaker passes when the lowercased term occurs in the first
 * name, last name, company or title.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.SessionSpeaker;

import android.text.TextUtils;

final class SpeakerMatchFilter implements rx.functions.Func1 {

    private final String searchTerm;

    private SpeakerMatchFilter(String searchTerm) {
        // A null term throws here; an empty term matches every speaker, since every string
        // contains the empty string.
        this.searchTerm = searchTerm.toLowerCase();
    }

    public static rx.functions.Func1 create(String searchTerm) {
        return new SpeakerMatchFilter(searchTerm);
    }

    @Override
    public Object call(Object input) { return matches((SessionSpeaker) input); }

    /**
     * Both the term and the speaker fields are lowercased, so matching ignores case. For example,
     * "ann" and "Ann" both match "Anna".
     */
    public Boolean matches(SessionSpeaker speaker) {
        // First and last name are read with no null check, while empty company or title are
        // skipped; the term "acme" matches company "ACME Corp" even if no name contains it.
        return speaker.firstName().toLowerCase().contains(searchTerm)
                || speaker.lastName().toLowerCase().contains(searchTerm)
                || (!TextUtils.isEmpty(speaker.company())
                && speaker.company().toLowerCase().contains(searchTerm))
                || (!TextUtils.isEmpty(speaker.title())
                && speaker.title().toLowerCase().contains(searchTerm));
    }
}
