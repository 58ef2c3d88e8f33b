/*
 * The one eager instance, reached through getInstance, builds ProductModel values by passing all
 * fourteen product values unchanged, in order, to AutoValue_Product.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ProductModel.ProductCreator;

/**
 * Singleton creator for ProductModel values; only id is primitive, the other fourteen arguments may be
 * null.
 */
final class ProductCreatorImpl implements ProductCreator {
  private static final ProductCreatorImpl instance = new ProductCreatorImpl();

  private ProductCreatorImpl() {
  }

  public static ProductCreator getInstance() {
    return instance;
  }

  @Override
  public ProductModel create(int id, Integer boothId, String name, String description,
                         String imageName, String imageUrl, String videoUrl, String url, String email,
                         String phone, String website, String address, String location, Integer sortOrder) {
    // The argument order, id first and sortOrder last, must match the AutoValue_Product
    // constructor; swapping two String arguments would still compile.
    return new AutoValue_Product(id, boothId, name, description, imageName, imageUrl, videoUrl,
            url, email, phone, website, address, location, sortOrder);
  }
}
