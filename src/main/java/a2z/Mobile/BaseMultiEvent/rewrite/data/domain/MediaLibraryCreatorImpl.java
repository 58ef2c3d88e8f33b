/*
 * Eager singleton that builds MediaLibraryModel values by passing the nine media-library fields,
 * unchanged and in order, to the AutoValue_MediaLibrary constructor.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibraryModel.MediaLibraryCreator;

final class MediaLibraryCreatorImpl implements MediaLibraryCreator {
  /**
   * Built once when the class loads; the private constructor below leaves getInstance as the only
   * way to reach it.
   */
  private static final MediaLibraryCreatorImpl instance = new MediaLibraryCreatorImpl();

  private MediaLibraryCreatorImpl() {
  }

  public static MediaLibraryCreator getInstance() {
    return instance;
  }

  @Override
  public MediaLibraryModel create(Integer id, int coId, int boothId, String externalAssetId, String externalAssetType,
                              String title, String dateAdded, String exhibitorName, String boothLabel) {
    return new AutoValue_MediaLibrary(id, coId, boothId, externalAssetId, externalAssetType, title, dateAdded, exhibitorName, boothLabel);
  }
}
