/*
 * Gson model of a message with its sender, groups, title, body, editor name, date strings and a
 * load status, which can also travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, because a Parcel is read back strictly in
 * sequence.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Buzz implements Parcelable {

  /**
   * Android uses this to rebuild Buzz objects and arrays from a Parcel, going through the
   * protected constructor.
   */
  public static final Parcelable.Creator<Buzz> CREATOR =
      new Parcelable.Creator<Buzz>() {
        public Buzz createFromParcel(Parcel source) {
          return new Buzz(source);
        }

        public Buzz[] newArray(int size) {
          return new Buzz[size];
        }
      };
  @com.google.gson.annotations.SerializedName(value = "MessageID")
  @com.google.gson.annotations.Expose
  public Integer messageId;
  @com.google.gson.annotations.SerializedName(value = "Sender")
  @com.google.gson.annotations.Expose
  public String sender;
  @com.google.gson.annotations.SerializedName(value = "Group")
  @com.google.gson.annotations.Expose
  public List<String> groups;
  @com.google.gson.annotations.SerializedName(value = "Title")
  @com.google.gson.annotations.Expose
  public String title;
  @com.google.gson.annotations.SerializedName(value = "Message")
  @com.google.gson.annotations.Expose
  public String message;
  @com.google.gson.annotations.SerializedName(value = "ModifiedByName")
  @com.google.gson.annotations.Expose
  public String modifiedByName;
  @com.google.gson.annotations.SerializedName(value = "DateEntered")
  @com.google.gson.annotations.Expose
  public String dateEntered;
  @com.google.gson.annotations.SerializedName(value = "DateModified")
  @com.google.gson.annotations.Expose
  public String dateModified;
  @com.google.gson.annotations.SerializedName(value = "LoadStatus")
  @com.google.gson.annotations.Expose
  public Integer loadStatus;
  @com.google.gson.annotations.SerializedName(value = "DateScheduled")
  @com.google.gson.annotations.Expose
  public String dateScheduled;

  /**
   * Gson calls this no-argument constructor, so groups is an empty list when a reply has no Group
   * entry.
   */
  public Buzz() {
    this.groups = new ArrayList<>();
  }

  protected Buzz(Parcel in) {
    // readValue pairs with writeValue, which also records nulls, so a missing id or load status
    // comes back as null instead of failing.
    this.messageId = (Integer) in.readValue(Integer.class.getClassLoader());
    this.sender = in.readString();
    // Unlike the no-argument constructor, this can leave groups null when a null list was written.
    this.groups = in.createStringArrayList();
    this.title = in.readString();
    this.message = in.readString();
    this.modifiedByName = in.readString();
    this.dateEntered = in.readString();
    this.dateModified = in.readString();
    this.loadStatus = (Integer) in.readValue(Integer.class.getClassLoader());
    this.dateScheduled = in.readString();
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so no content flags are needed.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Adding or moving a field here needs the same change in the Parcel constructor, or every
    // later field is read into the wrong one.
    dest.writeValue(this.messageId);
    dest.writeString(this.sender);
    dest.writeStringList(this.groups);
    dest.writeString(this.title);
    dest.writeString(this.message);
    dest.writeString(this.modifiedByName);
    dest.writeString(this.dateEntered);
    dest.writeString(this.dateModified);
    dest.writeValue(this.loadStatus);
    dest.writeString(this.dateScheduled);
  }
}
