/*
 * Writes and reads the twenty fields of an Appointment through an Android Parcel. Strings go
 * straight through writeString. Each nullable Boolean or Integer becomes a marker int: 1 alone for
 * null, or 0 followed by the value, with a Boolean written as 1 or 0. A parcel carries no field
 * names, so adding, removing or moving a field needs the same change at the same position on both
 * sides.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable layer of Appointment; CREATOR reads the fields in the order writeToParcel writes them.
 */
final class AutoValue_Appointment extends $AutoValue_Appointment {

    /**
     * Passes all twenty arguments to the superclass in the same order. The positional names carry
     * no meaning of their own, so the order must stay in step with the superclass constructor.
     */
    AutoValue_Appointment(
            Boolean firstFlag,
            Integer firstNumber,
            String firstText,
            Boolean secondFlag,
            Integer secondNumber,
            String secondText,
            Integer thirdNumber,
            String thirdText,
            Integer fourthNumber,
            String fourthText,
            Integer fifthNumber,
            String fifthText,
            String sixthText,
            String seventhText,
            String eighthText,
            String ninthText,
            String tenthText,
            String eleventhText,
            String twelfthText,
            Integer eventId) {
        super(firstFlag, firstNumber, firstText, secondFlag, secondNumber, secondText, thirdNumber, thirdText, fourthNumber, fourthText, fifthNumber, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, eventId);
    }

    public static final Parcelable.Creator<AutoValue_Appointment> CREATOR = new Parcelable.Creator<AutoValue_Appointment>() {
        @Override
        public AutoValue_Appointment createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, which fixes the read order. For each
            // nullable field the marker is read first, and the value only when the marker is 0. A
            // stored TRUE arrives as 0 then 1 and yields Boolean.TRUE. A null arrives as the
            // single int 1 and consumes nothing more, so the next read starts at the following
            // field.
            return new AutoValue_Appointment(
                    in.readInt() == 0 ? Boolean.valueOf(in.readInt() == 1) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readInt() == 0 ? Boolean.valueOf(in.readInt() == 1) : null,
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null,
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public AutoValue_Appointment[] newArray(int size) {
            return new AutoValue_Appointment[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes marker 1 alone for null; otherwise 0 and then 1 or 0 for the flag. This is the
        // two-int shape the first argument in CREATOR expects.
        if (getFirstFlag() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getFirstFlag() ? 1 : 0);
        }
        if (getFirstNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Unboxing cannot throw here, because the null case took the other branch.
            dest.writeInt(getFirstNumber());
        }
        dest.writeString(getFirstText());
        if (getSecondFlag() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSecondFlag() ? 1 : 0);
        }
        if (getSecondNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getSecondNumber());
        }
        dest.writeString(getSecondText());
        if (getThirdNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getThirdNumber());
        }
        dest.writeString(getThirdText());
        if (getFourthNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getFourthNumber());
        }
        dest.writeString(getFourthText());
        if (getFifthNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getFifthNumber());
        }
        dest.writeString(getFifthText());
        // The sixth through twelfth texts are plain strings with no markers. CREATOR has seven
        // readString calls in a row at the same point.
        dest.writeString(getSixthText());
        dest.writeString(getSeventhText());
        dest.writeString(getEighthText());
        dest.writeString(getNinthText());
        dest.writeString(getTenthText());
        dest.writeString(getEleventhText());
        dest.writeString(getTwelfthText());
        // eventId is last in both the write order and the read order. A null writes only the
        // marker and ends the parcel.
        if (getEventId() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(getEventId());
        }
    }
}
