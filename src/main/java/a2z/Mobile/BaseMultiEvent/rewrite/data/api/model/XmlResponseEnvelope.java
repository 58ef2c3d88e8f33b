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

  /**
   * The records of replies that carry them under "Payload" instead of "Data".
   */
  @com.google.gson.annotations.SerializedName(value = "Payload")
  @com.google.gson.annotations.Expose
  public RecordsPage<T> payload;

  /**
   * The outcome of replies that carry one under "Result" instead of records under "Data".
   */
  @com.google.gson.annotations.SerializedName(value = "Result")
  @com.google.gson.annotations.Expose
  public Result<T> result;

  public XmlResponseEnvelope() {}

  /**
   * A reply's outcome: a single value (an id, a flag or a URL as text), a saved object or list
   * ("Payload") with its record count as text ("Count"), or the event list ("Events").
   */
  public static class Result<T> {
    @com.google.gson.annotations.SerializedName(value = "Value")
    @com.google.gson.annotations.Expose
    public T value;

    @com.google.gson.annotations.SerializedName(value = "Payload")
    @com.google.gson.annotations.Expose
    public T payload;

    @com.google.gson.annotations.SerializedName(value = "Events")
    @com.google.gson.annotations.Expose
    public T events;

    @com.google.gson.annotations.SerializedName(value = "Count")
    @com.google.gson.annotations.Expose
    public String count;

    public Result() {}
  }
}
