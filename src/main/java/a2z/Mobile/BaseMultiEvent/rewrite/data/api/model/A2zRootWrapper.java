package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

/**
 * Outer Gson wrapper holding the payload under the "a2zRootNode" key.
 */
public class A2zRootWrapper<T> {
  @com.google.gson.annotations.SerializedName(value = "a2zRootNode")
  @com.google.gson.annotations.Expose
  public XmlResponseEnvelope<T> rootNode;

  /**
   * The status envelope of replies that send it under "Meta" instead of "a2zRootNode" (the push
   * token save).
   */
  @com.google.gson.annotations.SerializedName(value = "Meta")
  @com.google.gson.annotations.Expose
  public XmlResponseEnvelope<T> meta;
}
