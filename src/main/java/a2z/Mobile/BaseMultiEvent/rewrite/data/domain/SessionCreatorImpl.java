/*
 * Turns the twenty-four column values of a Session row into an AutoValue_Session typed as
 * SessionModel; the private constructor leaves instance() as the only source of the single shared
 * creator.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class SessionCreatorImpl implements SessionModel.SessionCreator<SessionModel> {

    private static final SessionCreatorImpl INSTANCE = new SessionCreatorImpl();

    private SessionCreatorImpl() {
    }

    public static SessionModel.SessionCreator<SessionModel> instance() {
        return INSTANCE;
    }

    /**
     * Arguments reach the constructor in the order the SessionCreator interface declares them and
     * SessionCursorMapper reads the columns, so adding or moving a column means changing all three
     * together; nothing is checked here, so nullable values pass through as given.
     */
    @Override
    public SessionModel create(int sessionID, String sessionNumber, String title, String description, String roomNumber, String sessionDate, String startTime, String endTime, String sessionType, String sponsor, String sponsorImage, Integer isFavorite, Integer dateSortID, Integer timeSortID, boolean isFavoriteonDevice, int $id, int MapID, Integer sessionRoomX, Integer sessionRoomY, String SavedNote, boolean isRegistered, boolean IsQAEnabled, String DetailHTML, int parentSessionID) {
        return new AutoValue_Session(
                sessionID,
                sessionNumber,
                title,
                description,
                roomNumber,
                sessionDate,
                startTime,
                endTime,
                sessionType,
                sponsor,
                sponsorImage,
                isFavorite,
                dateSortID,
                timeSortID,
                isFavoriteonDevice,
                $id,
                MapID,
                sessionRoomX,
                sessionRoomY,
                SavedNote,
                isRegistered,
                IsQAEnabled,
                DetailHTML,
                parentSessionID
        );
    }
}
