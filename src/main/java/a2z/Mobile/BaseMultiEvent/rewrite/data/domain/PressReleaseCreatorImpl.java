package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressRelease2.PressReleaseCreator;

/**
 * Singleton creator for PressRelease2 values; prId is a primitive long, while sortKey may be null.
 */
final class PressReleaseCreatorImpl implements PressReleaseCreator {
  private static final PressReleaseCreatorImpl instance = new PressReleaseCreatorImpl();

  private PressReleaseCreatorImpl() {
  }

  public static PressReleaseCreator getInstance() {
    return instance;
  }

  @Override
  public PressRelease2 create(long prId, int coId, String prTitle, String prDate,
                              String exhibitorName, String body, String url, Long sortKey) {
    return new AutoValue_PressRelease(prId, coId, prTitle, prDate, exhibitorName, body, url, sortKey);
  }
}
