/*
 * One eager instance, reached through getInstance, builds ProductTypeModel values by handing the
 * five fields unchanged to AutoValue_ProductType. Every argument, ids and count included, is a
 * nullable reference.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductTypeModel.ProductTypeCreator;

final class ProductTypeCreatorImpl implements ProductTypeCreator {
  private static final ProductTypeCreatorImpl instance = new ProductTypeCreatorImpl();

  private ProductTypeCreatorImpl() {
  }

  public static ProductTypeCreator getInstance() {
    return instance;
  }

  @Override
  public ProductTypeModel create(Integer productTypeId, String productTypeName, Integer productId, String imageName,
                             Integer productCount) {
    return new AutoValue_ProductType(productTypeId, productTypeName, productId, imageName, productCount);
  }
}
