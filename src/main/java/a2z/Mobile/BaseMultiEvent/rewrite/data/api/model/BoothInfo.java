/*
 * Gson model of a booth: its id plus its product category and custom field response lists, which
 * start empty so a reply without them yields empty lists rather than null.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import java.util.ArrayList;
import java.util.List;

public class BoothInfo {
  @com.google.gson.annotations.SerializedName(value = "BoothID")
  @com.google.gson.annotations.Expose
  public Integer boothId;
  @com.google.gson.annotations.SerializedName(value = "ProductCategory")
  @com.google.gson.annotations.Expose
  public List<Object> productCategories = new ArrayList<>();
  @com.google.gson.annotations.SerializedName(value = "CustomFieldResponse")
  @com.google.gson.annotations.Expose
  public List<Object> customFieldResponses = new ArrayList<>();

  public BoothInfo() {}
}
