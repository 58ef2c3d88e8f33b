/*
 * Gson model holding a contact's first and last name as they appear in a reply.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

public class ContactName {
  @com.google.gson.annotations.SerializedName(value = "ContactLName")
  @com.google.gson.annotations.Expose
  public String contactLastName;
  @com.google.gson.annotations.SerializedName(value = "ContactFName")
  @com.google.gson.annotations.Expose
  public String contactFirstName;

  public ContactName() {}
}
