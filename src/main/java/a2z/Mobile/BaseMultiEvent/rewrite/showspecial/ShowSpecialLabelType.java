package a2z.Mobile.BaseMultiEvent.rewrite.showspecial;

/**
 * ShowSpecialLabelType lists which field labels a show special: COMPANY stands for the company name,
 * SHOW_SPECIAL for the show special's title. toString() returns the stored value.
 */
public enum ShowSpecialLabelType {

    COMPANY("Company"),
    SHOW_SPECIAL("Title")
    ;
    /**
     * The label shown for this type; toString() returns it unchanged, so renaming a constant
     * leaves the displayed text as is.
     */
    private final String label;
    private ShowSpecialLabelType(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return label;
    }
}
