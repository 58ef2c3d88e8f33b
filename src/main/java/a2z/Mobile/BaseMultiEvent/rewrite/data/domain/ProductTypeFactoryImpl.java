/*
 * Eager singleton that builds ProductTypeRow values, the shape ProductTypeMapper produces, by
 * passing the five column values to ProductTypeRowImpl.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductTypeModel.ProductTypeFactory;
import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductTypeModel.ProductTypeRow;

final class ProductTypeFactoryImpl implements ProductTypeFactory<ProductTypeRow> {
  private static final ProductTypeFactoryImpl instance = new ProductTypeFactoryImpl();

  private ProductTypeFactoryImpl() {
  }

  public static ProductTypeFactory getInstance() {
    return instance;
  }

  @Override
  public ProductTypeRow create(Integer productTypeId, String productTypeName, long productId,
                               String imageName, long productCount) {
    // productId and productCount arrive as primitive longs, unlike the Integer fields of
    // ProductTypeModel, so selectAll's -1 product id reaches the row as -1L.
    return new ProductTypeRowImpl(productTypeId,productTypeName,productId,imageName,productCount);
  }
}
