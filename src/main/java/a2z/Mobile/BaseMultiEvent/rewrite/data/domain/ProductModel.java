/*
 * Describes a product read from the Product table joined to its Booth, and builds the SQL that
 * fetches it. Every statement from Queries selects the same COLUMNS list. ProductMapper turns each
 * cursor row into a product by passing the fourteen columns, by position, to the ProductCreator
 * that Queries was given. The getX defaults give screens other names for some columns, such as the
 * thumbnail as fallback image and the booth label as booth.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import com.squareup.sqldelight.RowMapper;
import com.squareup.sqldelight.SqlDelightStatement;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * SqlDelight-style model of the Product table, read together with the exhibitor name and booth
 * label of the product's booth.
 */
public interface ProductModel {
    String TABLE_NAME = "Product";

    /**
     * The columns in creator order, named so that the mapper reads them by position.
     */
    String COLUMNS = "p.ProductID, p.BoothID, p.Name, p.Description, p.ShortDescription, p.ImageURL, p.ThumbnailURL,"
            + " p.VideoURL, p.URL, p.Email, p.Phone, b.ExhibitorName, b.BoothLabel, p.SortOrder";

    /**
     * Always a number; every other column is boxed or a String and may be null.
     */
    int id();

    Integer boothId();

    String name();

    String description();

    String shortDescription();

    String imageUrl();

    String thumbnailUrl();

    String videoUrl();

    String url();

    String email();

    String phone();

    /**
     * companyName and boothNumber come from the joined Booth row (ExhibitorName, BoothLabel).
     * Because of the LEFT JOIN, both are null when a product has no matching booth.
     */
    String companyName();

    String boothNumber();

    Integer sortOrder();

    default String getName() {
        return name();
    }

    default String getDescription() {
        return description();
    }

    default String getImageUrl() {
        return imageUrl();
    }

    default String getFallbackImageUrl() {
        return thumbnailUrl();
    }

    default String getCompany() {
        return companyName();
    }

    default String getBooth() {
        return boothNumber();
    }

    interface ProductCreator<T extends ProductModel> {
        T create(int id, Integer boothId, String name, String description, String shortDescription, String imageUrl,
                 String thumbnailUrl, String videoUrl, String url, String email, String phone, String companyName,
                 String boothNumber, Integer sortOrder);
    }

    final class Queries<T extends ProductModel> {
        /**
         * Lists the tables that selectAll and selectById read; selectByProductType builds its own
         * set that adds ProductType.
         */
        private static final Set<String> TABLES = Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("Product", "Booth")));

        public final ProductCreator<T> creator;

        public Queries(ProductCreator<T> creator) {
            this.creator = creator;
        }

        public SqlDelightStatement selectAll() {
            // The LEFT JOIN keeps products that have no booth, and the rows are sorted by product
            // name.
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM Product AS p LEFT JOIN Booth AS b ON p.BoothID = b.BoothID ORDER BY p.Name",
                    new String[0], TABLES);
        }

        public SqlDelightStatement selectByProductType(Integer productTypeId) {
            // Selects products whose ID appears in ProductType under the given type. Because this
            // uses IN, a product listed twice for one type still appears only once.
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM Product AS p LEFT JOIN Booth AS b ON p.BoothID = b.BoothID"
                    + " WHERE p.ProductID IN (SELECT ProductID FROM ProductType WHERE ProductTypeID = ?) ORDER BY p.Name",
                    new String[]{String.valueOf(productTypeId)},
                    Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList("Product", "Booth", "ProductType"))));
        }

        public SqlDelightStatement selectById(int productId) {
            return new SqlDelightStatement("SELECT " + COLUMNS + " FROM Product AS p LEFT JOIN Booth AS b ON p.BoothID = b.BoothID WHERE p.ProductID = ?",
                    new String[]{String.valueOf(productId)}, TABLES);
        }

        public ProductMapper<T> createMapper() {
            return new ProductMapper<T>(this);
        }
    }

    final class ProductMapper<T extends ProductModel> implements RowMapper<T> {
        private final Queries<T> queries;

        public ProductMapper(Queries<T> queries) {
            this.queries = queries;
        }

        @Override
        public T map(Cursor cursor) {
            // Reads columns by index in COLUMNS order, for example 0 ProductID, 11 ExhibitorName,
            // 12 BoothLabel and 13 SortOrder. Column 0 is read without a null check because id is
            // primitive, and every other NULL cell becomes null. Any reordering of COLUMNS must be
            // matched here.
            return queries.creator.create(
                    cursor.getInt(0),
                    cursor.isNull(1) ? null : cursor.getInt(1),
                    cursor.isNull(2) ? null : cursor.getString(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.isNull(4) ? null : cursor.getString(4),
                    cursor.isNull(5) ? null : cursor.getString(5),
                    cursor.isNull(6) ? null : cursor.getString(6),
                    cursor.isNull(7) ? null : cursor.getString(7),
                    cursor.isNull(8) ? null : cursor.getString(8),
                    cursor.isNull(9) ? null : cursor.getString(9),
                    cursor.isNull(10) ? null : cursor.getString(10),
                    cursor.isNull(11) ? null : cursor.getString(11),
                    cursor.isNull(12) ? null : cursor.getString(12),
                    cursor.isNull(13) ? null : cursor.getInt(13));
        }
    }
}
