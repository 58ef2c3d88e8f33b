package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

/**
 * Response envelope with status, session id and one page of records of type T.
 */
public class XmlResponseEnvelope<T> {
  @com.google.gson.annotations.SerializedName(value = "Status")
  @com.google.gson.annotations.Expose
  public String status;
  @com.google.gson.annotations.SerializedName(value = "Data")
  @com.google.gson.annotations.Expose
  public RecordsPage<T> data;
  @com.google.gson.annotations.SerializedName(value = "SessionID")
  @com.google.gson.annotations.Expose
  public String sessionId;

  public XmlResponseEnvelope() {}
}
