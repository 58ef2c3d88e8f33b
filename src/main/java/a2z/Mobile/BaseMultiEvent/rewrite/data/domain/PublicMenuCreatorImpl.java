/*
 * One eager instance, reached through getInstance, builds PublicMenuModel values by passing the
 * seven menu fields unchanged and in order to AutoValue_PublicMenu; all of them are nullable
 * references.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.PublicMenuModel.PublicMenuCreator;

final class PublicMenuCreatorImpl implements PublicMenuCreator {
  private static final PublicMenuCreatorImpl instance = new PublicMenuCreatorImpl();

  private PublicMenuCreatorImpl() {
  }

  public static PublicMenuCreator getInstance() {
    return instance;
  }

  @Override
  public PublicMenuModel create(Integer menuId, Integer parentId, String title, String description, String iconUrl, String linkUrl, Integer sortId) {
    return new AutoValue_PublicMenu(menuId, parentId, title,description,iconUrl,linkUrl,sortId);
  }
}
