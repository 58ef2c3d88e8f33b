/*
 * Eager singleton factory for MediaLibraryRow values, the row type that MediaLibraryMapper
 * produces; create hands the nine column values, in cursor order, to MediaLibraryRowImpl.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibraryModel.MediaLibraryFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibraryModel.MediaLibraryRow;

final class MediaLibraryFactoryImpl implements MediaLibraryFactory<MediaLibraryRow> {
  private static final MediaLibraryFactoryImpl instance = new MediaLibraryFactoryImpl();

  private MediaLibraryFactoryImpl() {
  }

  /**
   * The raw return type drops the MediaLibraryRow type argument, so passing it where a typed
   * factory is expected is an unchecked conversion.
   */
  public static MediaLibraryFactory getInstance() {
    return instance;
  }

  @Override
  public MediaLibraryRow create(Integer id, int coId, int boothId, String externalAssetId,
                                String externalAssetType, String title, String dateAdded, String exhibitorName,
                                String boothLabel) {
    return new MediaLibraryRowImpl(id, coId, boothId, externalAssetId, externalAssetType, title, dateAdded, exhibitorName, boothLabel);
  }
}
