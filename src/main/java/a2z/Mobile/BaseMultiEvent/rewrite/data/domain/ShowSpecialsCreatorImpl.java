/*
 * Turns the eight column values of a ShowSpecials row into an AutoValue_ShowSpecials; the single
 * shared creator is reached only through instance().
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class ShowSpecialsCreatorImpl implements ShowSpecialsModel.ShowSpecialsCreator<ShowSpecialsModel> {

    private static final ShowSpecialsCreatorImpl INSTANCE = new ShowSpecialsCreatorImpl();

    private ShowSpecialsCreatorImpl() {
    }

    public static ShowSpecialsModel.ShowSpecialsCreator<ShowSpecialsModel> instance() {
        return INSTANCE;
    }

    /**
     * Arguments keep the order of ShowSpecialsCursorMapper's column reads, 0 to 7; only
     * SSTimeSortID among the numbers can be null.
     */
    @Override
    public ShowSpecialsModel create(long SSID, int exhibitorID, String exhibitorName, String ssTitle, String ssDescription, String ssImage, String ssURL, Long ssTimeSortID) {
        return new AutoValue_ShowSpecials(
                SSID,
                exhibitorID,
                exhibitorName,
                ssTitle,
                ssDescription,
                ssImage,
                ssURL,
                ssTimeSortID
        );
    }
}
