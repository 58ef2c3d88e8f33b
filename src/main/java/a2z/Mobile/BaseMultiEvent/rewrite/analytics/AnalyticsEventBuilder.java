package a2z.Mobile.BaseMultiEvent.rewrite.analytics;

import java.util.Locale;

/**
 * Fluent builder of the {@link AnalyticsEventData} (the finished builder itself) that screens hand to
 * {@link AnalyticsTracker#trackEvent(AnalyticsEventData)} or {@link AnalyticsTracker#insertRow(AnalyticsEventData)},
 * and the helpers that format a page with one parameter ("Screen?Key=value").
 */
public final class AnalyticsEventBuilder implements AnalyticsEventData {

    /**
     * Every string starts empty, and the setters turn null into "", so the getters never return
     * null.
     */
    private String action = "";
    private String category = "";
    private String page = "";
    private String value = "";
    private String referrer = "";
    private String text = "";
    /**
     * Events count as interactive unless a caller says otherwise.
     */
    private boolean interactive = true;

    private AnalyticsEventBuilder() {
    }

    public static AnalyticsEventBuilder builder() {
        return new AnalyticsEventBuilder();
    }

    /** Same as {@link #builder()}. */
    public static AnalyticsEventBuilder newBuilder() {
        return builder();
    }

    /** Same as {@link #builder()}. */
    public static AnalyticsEventBuilder create() {
        return builder();
    }

    /** Same as {@link #builder()}. */
    public static AnalyticsEventBuilder newEvent() {
        return builder();
    }

    /** A page with one parameter, e.g. ("BoothProfile", "BoothID", 12) gives "BoothProfile?BoothID=12". */
    public static String formatParams(String page, String key, Object value) {
        // The value is printed with its toString, so 12 and "12" give the same text. A null value
        // gives "BoothProfile?BoothID=null".
        return String.format(Locale.US, "%s?%s=%s", page, key, value);
    }

    /** Same as {@link #formatParams(String, String, Object)}. */
    public static String formatLabel(String page, String key, Object value) {
        return formatParams(page, key, value);
    }

    /** Same as {@link #formatParams(String, String, Object)}. */
    public static String formatDetails(String page, String key, Object value) {
        return formatParams(page, key, value);
    }

    /** Same as {@link #formatParams(String, String, Object)}. */
    public static String formatName(String page, String key, Object value) {
        return formatParams(page, key, value);
    }

    /** Same as {@link #formatParams(String, String, Object)}. */
    public static String param(String page, String key, Object value) {
        return formatParams(page, key, value);
    }

    /** Same as {@link #formatParams(String, String, Object)}. */
    public static String screenParameter(String page, String key, Object value) {
        return formatParams(page, key, value);
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    // The action: activityName.

    public AnalyticsEventBuilder action(String action) {
        this.action = orEmpty(action);
        return this;
    }

    public AnalyticsEventBuilder setAction(String action) {
        return action(action);
    }

    public AnalyticsEventBuilder activity(String action) {
        return action(action);
    }

    // The screen: activityCategory.

    public AnalyticsEventBuilder category(String category) {
        this.category = orEmpty(category);
        return this;
    }

    public AnalyticsEventBuilder setCategory(String category) {
        return category(category);
    }

    public AnalyticsEventBuilder screen(String category) {
        return category(category);
    }

    public AnalyticsEventBuilder setScreen(String category) {
        return category(category);
    }

    public AnalyticsEventBuilder page(String category) {
        return category(category);
    }

    public AnalyticsEventBuilder section(String category) {
        return category(category);
    }

    public AnalyticsEventBuilder table(String category) {
        return category(category);
    }

    // The page with its parameters: currentPage.

    public AnalyticsEventBuilder label(String page) {
        this.page = orEmpty(page);
        return this;
    }

    public AnalyticsEventBuilder setLabel(String page) {
        return label(page);
    }

    public AnalyticsEventBuilder currentPage(String page) {
        return label(page);
    }

    public AnalyticsEventBuilder params(String page) {
        return label(page);
    }

    public AnalyticsEventBuilder parameter(String page) {
        return label(page);
    }

    public AnalyticsEventBuilder addParam(String page) {
        return label(page);
    }

    public AnalyticsEventBuilder details(String page) {
        return label(page);
    }

    // The id of the item: activityValue.

    public AnalyticsEventBuilder itemId(String value) {
        this.value = orEmpty(value);
        return this;
    }

    public AnalyticsEventBuilder setItemId(String value) {
        return itemId(value);
    }

    public AnalyticsEventBuilder activityValue(String value) {
        return itemId(value);
    }

    public AnalyticsEventBuilder targetId(String value) {
        return itemId(value);
    }

    public AnalyticsEventBuilder value(String value) {
        return itemId(value);
    }

    // A text value: strActivityValue.

    public AnalyticsEventBuilder name(String text) {
        this.text = orEmpty(text);
        return this;
    }

    public AnalyticsEventBuilder setUserId(String text) {
        return name(text);
    }

    // The screen the user came from: referrer.

    public AnalyticsEventBuilder referrer(String referrer) {
        this.referrer = orEmpty(referrer);
        return this;
    }

    public AnalyticsEventBuilder setReferrer(String referrer) {
        return referrer(referrer);
    }

    public AnalyticsEventBuilder setPreviousScreen(String referrer) {
        return referrer(referrer);
    }

    public AnalyticsEventBuilder setRelatedScreen(String referrer) {
        return referrer(referrer);
    }

    /** False for an event the user did not cause (such as an ad being shown). */
    public AnalyticsEventBuilder interactive(Boolean interactive) {
        // Null counts as interactive; only an explicit false clears the flag.
        this.interactive = interactive == null || interactive;
        return this;
    }

    public AnalyticsEventBuilder interaction(boolean interactive) {
        return interactive(interactive);
    }

    /** The event data is the finished builder itself. */
    public AnalyticsEventBuilder build() {
        // Returns this same object, so a setter call made after handing it to the tracker changes
        // the data the tracker holds.
        return this;
    }

    @Override
    public String getActivityCategory() {
        return category;
    }

    @Override
    public String getActivityName() {
        return action;
    }

    @Override
    public String getActivityValue() {
        return value;
    }

    @Override
    public String getCurrentPage() {
        return page;
    }

    @Override
    public String getReferrer() {
        return referrer;
    }

    @Override
    public String getStrActivityValue() {
        return text;
    }

    @Override
    public boolean isScreenView() {
        // Both conditions are needed: the action must be exactly "Load" (case-sensitive) and the
        // event must be interactive. A non-interactive "Load" does not change the tracker's
        // current screen.
        return interactive && "Load".equals(action);
    }
}
