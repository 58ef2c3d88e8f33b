/*
 * Describes product types in two shapes and the SQL over the ProductType table. ProductTypeModel
 * is built by the ProductTypeCreator held in ProductTypeQueries. ProductTypeRow, with a long id
 * and count, is built by a ProductTypeFactory when the ProductTypeMapper from createBuilderQuery
 * reads a cursor.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface ProductTypeModel {

    Integer getProductTypeId();

    String getProductTypeName();

    Integer getProductId();

    String getImageName();

    Integer getProductCount();

    interface ProductTypeRow {
        Integer getProductTypeId();

        String getProductTypeName();

        long getProductId();

        String getImageName();

        long getProductCount();
    }

    interface ProductTypeFactory<T extends ProductTypeRow> {
        T create(Integer productTypeId, String productTypeName, long productId, String imageName,
                 long productCount);
    }

    final class ProductTypeQueries<T extends ProductTypeModel> {
        public final ProductTypeCreator<T> creator;

        public ProductTypeQueries(ProductTypeCreator<T> creator) {
            this.creator = creator;
        }

        public com.squareup.sqldelight.SqlDelightStatement selectAll() {
            final List<String> args = new ArrayList<String>();
            final StringBuilder query = new StringBuilder();
            // Grouping by ProductTypeID makes ProductCount the number of ProductType rows sharing
            // that id; for example, three rows with id 5 give one row with count 3. ProductID is
            // fixed at -1 because a group spans several rows, and the name and image come from one
            // row in the group.
            query.append(
                    "SELECT ProductTypeID, ProductTypeName, -1 AS ProductID, ImageName, count(1) AS ProductCount FROM ProductType GROUP BY ProductTypeID ORDER BY ProductTypeName"
            );
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("ProductType"));
        }

        public com.squareup.sqldelight.SqlDelightStatement selectById(Integer productTypeId) {
            final List<String> args = new ArrayList<String>();
            final StringBuilder query = new StringBuilder();
            query.append(
                    "SELECT ProductTypeID, ProductTypeName, -1 AS ProductID, ImageName, count(1) AS ProductCount FROM ProductType WHERE ProductTypeID = "
            );
            // A null id is written as the literal null, and = null is never true in SQL. Because
            // count(1) is used with no GROUP BY, the query still returns one row, with count 0 and
            // NULL id, name and image.
            if (productTypeId == null) {
                query.append("null");
            } else {
                query.append(productTypeId);
            }
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("ProductType"));
        }

        /**
         * Returns one text column joining the matching type names with ', '; for example, Audio
         * and Video give Audio, Video. SQLite does not fix the join order, and with no match the
         * single value is NULL. This one-column result does not fit the five-column
         * ProductTypeMapper.
         */
        public com.squareup.sqldelight.SqlDelightStatement selectNameByProductId(Integer productId) {
            final List<String> args = new ArrayList<String>();
            final StringBuilder query = new StringBuilder();
            query.append(
                    "SELECT GROUP_CONCAT(ProductTypeName,', ') from ProductType WHERE ProductID = "
            );
            if (productId == null) {
                query.append("null");
            } else {
                query.append(productId);
            }
            return new com.squareup.sqldelight.SqlDelightStatement(query.toString(), args.toArray(new String[args.size()]), Collections.singleton("ProductType"));
        }

        /**
         * Builds a mapper around the given factory; this object's creator plays no part.
         */
        public <R extends ProductTypeRow> ProductTypeMapper<R> createBuilderQuery(
                ProductTypeFactory<R> factory) {
            return new ProductTypeMapper<R>(factory);
        }
    }

    interface ProductTypeCreator<T extends ProductTypeModel> {
        T create(Integer productTypeId, String productTypeName, Integer productId, String imageName, Integer productCount);
    }

    /**
     * Expects the five columns of selectAll or selectById, in that order.
     */
    final class ProductTypeMapper<T extends ProductTypeRow> implements com.squareup.sqldelight.RowMapper {
        private final ProductTypeFactory<T> factory;

        public ProductTypeMapper(ProductTypeFactory<T> factory) {
            this.factory = factory;
        }

        /**
         * The product id and count are read as primitive longs with no null check; the other three
         * columns are null-checked.
         */
        public T map(Cursor cursor) {
            return factory.create(
                    cursor.isNull(0) ? null : cursor.getInt(0),
                    cursor.isNull(1) ? null : cursor.getString(1),
                    cursor.getLong(2),
                    cursor.isNull(3) ? null : cursor.getString(3),
                    cursor.getLong(4)
            );
        }

    }
}
