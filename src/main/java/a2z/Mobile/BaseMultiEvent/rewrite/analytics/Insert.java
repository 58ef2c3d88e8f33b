package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

/**
 * Starts the analytics event of a row to insert; the same builder as {@link AnalyticsEventBuilder#builder()}.
 */
public final class Insert {

    private Insert() {
    }

    /**
     * Delegates to AnalyticsEventBuilder.builder(); this class holds no state of its own.
     */
    public static AnalyticsEventBuilder builder() {
        return AnalyticsEventBuilder.builder();
    }
}
