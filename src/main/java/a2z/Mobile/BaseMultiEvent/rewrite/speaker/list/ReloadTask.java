/*
 * A Runnable that, when run, calls SpeakerListFragment.restoreSearchQuery on the fragment it was
 * built with, so the call can be posted and run later.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.speaker.list;

final class ReloadTask implements Runnable {
    private final SpeakerListFragment fragment;

    private ReloadTask(SpeakerListFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(SpeakerListFragment fragment) {
        return new ReloadTask(fragment);
    }

    @Override
    public void run() { SpeakerListFragment.restoreSearchQuery(fragment); }
}
