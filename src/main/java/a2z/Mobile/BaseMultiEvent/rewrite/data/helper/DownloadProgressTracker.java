package a2z.Mobile.BaseMultiEvent.rewrite.data.helper;

/**
 * Singleton holding the progress of the current event download, from 0 (nothing) to 1 (done).
 */
public final class DownloadProgressTracker {

    private static final DownloadProgressTracker instance = new DownloadProgressTracker();

    /**
     * Volatile so a value written by the download thread is seen by readers on other threads
     * without locking.
     */
    private volatile double progress;

    public static DownloadProgressTracker getInstance() {
        return instance;
    }

    private DownloadProgressTracker() {
    }

    /** Sets the progress, kept between 0 and 1. */
    public void setProgress(double progress) {
        // For example, 1.2 is stored as 1.0 and -0.5 as 0.0.
        this.progress = Math.max(0.0, Math.min(1.0, progress));
    }
}
