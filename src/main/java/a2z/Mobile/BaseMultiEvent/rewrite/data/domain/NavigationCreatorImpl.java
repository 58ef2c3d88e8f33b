/*
 * Reached through getInstance, the one eager instance copies all thirteen navigation values into
 * AutoValue_Navigation without changing or checking them.
 */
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
  public NavigationModel create(Integer id, int navId, String name,
                            boolean visible, int sortOrder, String imageName, String fontAwesomeIcon, String androidScreenName, String iPhoneScreenName,
                            String additionalInfo, Integer sortOrderInKioskMode, String isVisibleInKioskMode, boolean isDefault) {
    // visible and isDefault come in as booleans already converted by NavigationMapper, while
    // sortOrderInKioskMode stays a nullable Integer and isVisibleInKioskMode a String.
    return new AutoValue_Navigation(id, navId, name, visible, sortOrder, imageName, fontAwesomeIcon, androidScreenName, iPhoneScreenName, additionalInfo, sortOrderInKioskMode, isVisibleInKioskMode, isDefault);
  }
}
