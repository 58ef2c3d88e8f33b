package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.NavigationModel.NavigationCreator;

/**
 * Singleton creator that builds NavigationModel values; the arguments are passed straight through in
 * the column order of the Navigation table.
 */
final class NavigationCreatorImpl implements NavigationCreator {
  private static final NavigationCreatorImpl instance = new NavigationCreatorImpl();

  private NavigationCreatorImpl() {
  }

  public static NavigationCreator getInstance() {
    return instance;
  }

  @Override
  public NavigationModel create(Integer id, int sortOrder, String name,
                            boolean visible, int kind, String icon, String url, String title, String subtitle,
                            String imageUrl, Integer categoryId, String color, boolean external) {
    return new AutoValue_Navigation(id, sortOrder, name, visible, kind, icon, url, title, subtitle, imageUrl, categoryId, color, external);
  }
}
