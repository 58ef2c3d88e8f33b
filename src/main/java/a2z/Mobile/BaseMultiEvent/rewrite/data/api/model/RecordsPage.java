package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

/**
 * One page of records; count is kept as the raw string the payload sends.
 */
public class RecordsPage<T> {
  @com.google.gson.annotations.SerializedName(value = "RecordCount")
  @com.google.gson.annotations.Expose
  public String count;
  @com.google.gson.annotations.SerializedName(value = "Records")
  @com.google.gson.annotations.Expose
  public T value;

  public RecordsPage() {}
}
