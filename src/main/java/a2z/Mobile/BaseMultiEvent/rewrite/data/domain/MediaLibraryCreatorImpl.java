package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.MediaLibrary2.MediaLibraryCreator;

/**
 * Stateless singleton; getInstance always returns the one shared instance.
 */
final class MediaLibraryCreatorImpl implements MediaLibraryCreator {
  private static final MediaLibraryCreatorImpl instance = new MediaLibraryCreatorImpl();

  private MediaLibraryCreatorImpl() {
  }

  public static MediaLibraryCreator getInstance() {
    return instance;
  }
}
