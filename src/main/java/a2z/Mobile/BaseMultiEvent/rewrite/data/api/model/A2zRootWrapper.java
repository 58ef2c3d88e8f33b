package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

/**
 * Outer Gson wrapper holding the payload under the "a2zRootNode" key.
 */
public class A2zRootWrapper<T> {
  @com.google.gson.annotations.SerializedName(value = "a2zRootNode")
  @com.google.gson.annotations.Expose
  public XmlResponseEnvelope<T> rootNode;
}
