/*
 * Sort choices for press releases; toString returns a display label, so PRESS_RELEASE shows as
 * "Title" instead of its constant name.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.pressrelease;

public enum PressReleaseSortField {
    COMPANY("Company"),
    DATE("Date"),
    PRESS_RELEASE("Title");

    private final String label;

    PressReleaseSortField(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
