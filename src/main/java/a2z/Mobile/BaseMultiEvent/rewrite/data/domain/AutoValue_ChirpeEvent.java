/*
 * Concrete ChirpeEvent that adds Parcelable support. writeToParcel() writes the eighteen
 * properties in constructor order, and CREATOR reads them back in that same order, so the two must
 * change together. Booleans travel as ints 1/0. The nullable lastLaunch travels as a marker int
 * followed by the Calendar only when one is present.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

final class AutoValue_ChirpeEvent extends $AutoValue_ChirpeEvent {

  AutoValue_ChirpeEvent(
      int EventID,
      int ExternalEventID,
      String Name,
      String Alias,
      String Location,
      String Description,
      String Industry,
      String City,
      String State,
      String Country,
      String StartDate,
      String EndDate,
      String URL,
      String IconURL,
      boolean Favorited,
      Calendar LastLaunch,
      boolean Downloaded,
      String Keywords) {
    super(
        EventID,
        ExternalEventID,
        Name,
        Alias,
        Location,
        Description,
        Industry,
        City,
        State,
        Country,
        StartDate,
        EndDate,
        URL,
        IconURL,
        Favorited,
        LastLaunch,
        Downloaded,
        Keywords);
  }

  /**
   * Java evaluates the constructor arguments left to right, so each read below consumes the parcel
   * in exactly the order writeToParcel() wrote it.
   */
  public static final Parcelable.Creator<AutoValue_ChirpeEvent> CREATOR
      = new Parcelable.Creator<AutoValue_ChirpeEvent>() {
        @Override
        public AutoValue_ChirpeEvent createFromParcel(Parcel in) {
          // The LastLaunch marker is inverted compared with the flags: 0 means a serialized
          // Calendar follows, and 1 means null with nothing more to read.
          return new AutoValue_ChirpeEvent(
            in.readInt(),
            in.readInt(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readString(),
            in.readInt() == 1,
              in.readInt() == 0 ? (Calendar) in.readSerializable() : null,
            in.readInt() == 1,
            in.readString());
        }
        @Override
        public AutoValue_ChirpeEvent[] newArray(int size) {
          return new AutoValue_ChirpeEvent[size];
        }
  };

  /**
   * 0 because no file descriptors are written into the parcel.
   */
  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getEventId());
    dest.writeInt(getExternalEventId());
    dest.writeString(getName());
    dest.writeString(getAlias());
    dest.writeString(getLocation());
    dest.writeString(getDescription());
    dest.writeString(getIndustry());
    dest.writeString(getCity());
    dest.writeString(getState());
    dest.writeString(getCountry());
    dest.writeString(getStartDate());
    dest.writeString(getEndDate());
    dest.writeString(getUrl());
    dest.writeString(getIconUrl());
    // 1 for true and 0 for false; the reader treats only 1 as true.
    dest.writeInt(isFavorited() ? 1 : 0);
      // The marker lets the reader know whether to read a Serializable. Writing a marker of 1 and
      // then skipping the Calendar keeps every later field aligned.
      if (getLastLaunch() == null) {
          dest.writeInt(1);
      }
      else {
          dest.writeInt(0);
          dest.writeSerializable(getLastLaunch());
      }
    dest.writeInt(isDownloaded() ? 1 : 0);
    dest.writeString(getKeywords());
  }

}
