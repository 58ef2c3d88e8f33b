/*
 * One eager instance, reached through getInstance, copies the eight press-release values unchanged
 * and in order into AutoValue_PressRelease.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PressReleaseModel.PressReleaseCreator;

/**
 * Singleton creator for PressReleaseModel values; prId is a primitive long, while sortKey may be null.
 */
final class PressReleaseCreatorImpl implements PressReleaseCreator {
  private static final PressReleaseCreatorImpl instance = new PressReleaseCreatorImpl();

  private PressReleaseCreatorImpl() {
  }

  public static PressReleaseCreator getInstance() {
    return instance;
  }

  @Override
  public PressReleaseModel create(long prId, int coId, String prTitle, String prDate,
                              String exhibitorName, String body, String url, Long sortKey) {
    // PressReleaseMapper passes a null sortKey when column 7 is NULL; the other reference
    // arguments go through here without checks.
    return new AutoValue_PressRelease(prId, coId, prTitle, prDate, exhibitorName, body, url, sortKey);
  }
}
