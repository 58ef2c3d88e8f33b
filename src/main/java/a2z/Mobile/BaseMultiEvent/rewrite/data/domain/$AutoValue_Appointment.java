/*
 * Adds a Gson TypeAdapter that converts between Appointment objects and flat JSON objects with
 * twenty named members. At construction the adapter fetches one delegate per field from the
 * supplied Gson. write names every field under a fixed key in a fixed order. read collects
 * whatever keys appear into locals and calls the AutoValue_Appointment constructor once the object
 * closes. The constructor here only forwards its arguments to the superclass.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds Gson serialization to the appointment value. The JSON keys are the Appointment column names.
 */
abstract class $AutoValue_Appointment extends $$AutoValue_Appointment {

    /**
     * All twenty values are boxed types or String, so any of them may be null; they are forwarded
     * unchecked and in declaration order.
     */
    $AutoValue_Appointment(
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

    /**
     * Streams Appointment to and from JSON objects, using one delegate adapter per field.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<Appointment> {
        /**
         * Delegates are resolved once per adapter instance rather than on each read or write.
         * Fields of the same Java type each hold their own reference, all obtained from the same
         * Gson.
         */
        private final TypeAdapter<Boolean> firstFlagAdapter;
        private final TypeAdapter<Integer> firstNumberAdapter;
        private final TypeAdapter<String> firstTextAdapter;
        private final TypeAdapter<Boolean> secondFlagAdapter;
        private final TypeAdapter<Integer> secondNumberAdapter;
        private final TypeAdapter<String> secondTextAdapter;
        private final TypeAdapter<Integer> thirdNumberAdapter;
        private final TypeAdapter<String> thirdTextAdapter;
        private final TypeAdapter<Integer> fourthNumberAdapter;
        private final TypeAdapter<String> fourthTextAdapter;
        private final TypeAdapter<Integer> fifthNumberAdapter;
        private final TypeAdapter<String> fifthTextAdapter;
        private final TypeAdapter<String> sixthTextAdapter;
        private final TypeAdapter<String> seventhTextAdapter;
        private final TypeAdapter<String> eighthTextAdapter;
        private final TypeAdapter<String> ninthTextAdapter;
        private final TypeAdapter<String> tenthTextAdapter;
        private final TypeAdapter<String> eleventhTextAdapter;
        private final TypeAdapter<String> twelfthTextAdapter;
        private final TypeAdapter<Integer> eventIdAdapter;

        /**
         * The Gson passed in decides how each Boolean, Integer and String is encoded, so any
         * adapter it has registered for those types applies to every field here.
         */
        public GsonTypeAdapter(Gson gson) {
            this.firstFlagAdapter = gson.getAdapter(Boolean.class);
            this.firstNumberAdapter = gson.getAdapter(Integer.class);
            this.firstTextAdapter = gson.getAdapter(String.class);
            this.secondFlagAdapter = gson.getAdapter(Boolean.class);
            this.secondNumberAdapter = gson.getAdapter(Integer.class);
            this.secondTextAdapter = gson.getAdapter(String.class);
            this.thirdNumberAdapter = gson.getAdapter(Integer.class);
            this.thirdTextAdapter = gson.getAdapter(String.class);
            this.fourthNumberAdapter = gson.getAdapter(Integer.class);
            this.fourthTextAdapter = gson.getAdapter(String.class);
            this.fifthNumberAdapter = gson.getAdapter(Integer.class);
            this.fifthTextAdapter = gson.getAdapter(String.class);
            this.sixthTextAdapter = gson.getAdapter(String.class);
            this.seventhTextAdapter = gson.getAdapter(String.class);
            this.eighthTextAdapter = gson.getAdapter(String.class);
            this.ninthTextAdapter = gson.getAdapter(String.class);
            this.tenthTextAdapter = gson.getAdapter(String.class);
            this.eleventhTextAdapter = gson.getAdapter(String.class);
            this.twelfthTextAdapter = gson.getAdapter(String.class);
            this.eventIdAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter out, Appointment value) throws IOException {
            // A null appointment becomes a JSON null literal rather than an empty object, which
            // matches the null check at the top of read.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Every field is named, null or not, and each value is handed to its delegate
            // unchanged. These name pairs are the only mapping between getters and JSON keys.
            // Renaming a key here without the matching case in read breaks round trips.
            out.beginObject();
            out.name("IsFeatured");
            this.firstFlagAdapter.write(out, value.getFirstFlag());
            // firstNumber goes out as "_id" while secondNumber goes out as "ID"; read must keep
            // the two keys distinct.
            out.name("_id");
            this.firstNumberAdapter.write(out, value.getFirstNumber());
            out.name("Title");
            this.firstTextAdapter.write(out, value.getFirstText());
            out.name("Success");
            this.secondFlagAdapter.write(out, value.getSecondFlag());
            out.name("ID");
            this.secondNumberAdapter.write(out, value.getSecondNumber());
            out.name("StartTime");
            this.secondTextAdapter.write(out, value.getSecondText());
            out.name("BoothID");
            this.thirdNumberAdapter.write(out, value.getThirdNumber());
            out.name("EndTime");
            this.thirdTextAdapter.write(out, value.getThirdText());
            out.name("Status");
            this.fourthNumberAdapter.write(out, value.getFourthNumber());
            out.name("Notes");
            this.fourthTextAdapter.write(out, value.getFourthText());
            out.name("ContactID");
            this.fifthNumberAdapter.write(out, value.getFifthNumber());
            out.name("Message");
            this.fifthTextAdapter.write(out, value.getFifthText());
            out.name("ContactName");
            this.sixthTextAdapter.write(out, value.getSixthText());
            out.name("RequesterName");
            this.seventhTextAdapter.write(out, value.getSeventhText());
            out.name("Description");
            this.eighthTextAdapter.write(out, value.getEighthText());
            out.name("Location");
            this.ninthTextAdapter.write(out, value.getNinthText());
            out.name("TableType");
            this.tenthTextAdapter.write(out, value.getTenthText());
            out.name("DefaultMessage");
            this.eleventhTextAdapter.write(out, value.getEleventhText());
            out.name("Reminder");
            this.twelfthTextAdapter.write(out, value.getTwelfthText());
            // EventID is written last, after Reminder, but read accepts the members in any order.
            out.name("EventID");
            this.eventIdAdapter.write(out, value.getEventId());
            out.endObject();
        }

        @Override
        public Appointment read(JsonReader in) throws IOException {
            // A top-level JSON null yields a null Appointment after the token is consumed, so the
            // reader stays positioned for the next value.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Each local starts null, so a key absent from the input leaves that field null in the
            // result; no field is required.
            Boolean firstFlag = null;
            Integer firstNumber = null;
            String firstText = null;
            Boolean secondFlag = null;
            Integer secondNumber = null;
            String secondText = null;
            Integer thirdNumber = null;
            String thirdText = null;
            Integer fourthNumber = null;
            String fourthText = null;
            Integer fifthNumber = null;
            String fifthText = null;
            String sixthText = null;
            String seventhText = null;
            String eighthText = null;
            String ninthText = null;
            String tenthText = null;
            String eleventhText = null;
            String twelfthText = null;
            Integer eventId = null;
            // Members may arrive in any order, and if a key is repeated in the object the last
            // value wins.
            while (in.hasNext()) {
                // The name is taken before the null check, so a null member is consumed together
                // with its name whether or not the key is known.
                String _name = in.nextName();
                // An explicit JSON null leaves the field null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Key matching is exact and case-sensitive, so "id" or "eventId" falls to default
                // instead of filling a field. Each case reads through its delegate, which throws
                // on a wrong token; for example, a non-numeric string under "Status" makes the
                // Integer delegate fail.
                switch (_name) {
                    case "IsFeatured":
                        firstFlag = this.firstFlagAdapter.read(in);
                        break;
                    case "_id":
                        firstNumber = this.firstNumberAdapter.read(in);
                        break;
                    case "Title":
                        firstText = this.firstTextAdapter.read(in);
                        break;
                    case "Success":
                        secondFlag = this.secondFlagAdapter.read(in);
                        break;
                    case "ID":
                        secondNumber = this.secondNumberAdapter.read(in);
                        break;
                    case "StartTime":
                        secondText = this.secondTextAdapter.read(in);
                        break;
                    case "BoothID":
                        thirdNumber = this.thirdNumberAdapter.read(in);
                        break;
                    case "EndTime":
                        thirdText = this.thirdTextAdapter.read(in);
                        break;
                    case "Status":
                        fourthNumber = this.fourthNumberAdapter.read(in);
                        break;
                    case "Notes":
                        fourthText = this.fourthTextAdapter.read(in);
                        break;
                    case "ContactID":
                        fifthNumber = this.fifthNumberAdapter.read(in);
                        break;
                    case "Message":
                        fifthText = this.fifthTextAdapter.read(in);
                        break;
                    case "ContactName":
                        sixthText = this.sixthTextAdapter.read(in);
                        break;
                    case "RequesterName":
                        seventhText = this.seventhTextAdapter.read(in);
                        break;
                    case "Description":
                        eighthText = this.eighthTextAdapter.read(in);
                        break;
                    case "Location":
                        ninthText = this.ninthTextAdapter.read(in);
                        break;
                    case "TableType":
                        tenthText = this.tenthTextAdapter.read(in);
                        break;
                    case "DefaultMessage":
                        eleventhText = this.eleventhTextAdapter.read(in);
                        break;
                    case "Reminder":
                        twelfthText = this.twelfthTextAdapter.read(in);
                        break;
                    case "EventID":
                        eventId = this.eventIdAdapter.read(in);
                        break;
                    // Unknown members are skipped whole, nested objects and arrays included, so
                    // extra keys do not stop parsing.
                    default:
                        in.skipValue();
                        break;
                }
            }
            // Consumes the closing brace, leaving the reader after this object for a caller that
            // is parsing an array or an enclosing object.
            in.endObject();
            // Arguments follow the constructor's parameter order, not the JSON key order. For
            // example, the value read from "ID" goes fifth, as secondNumber.
            return new AutoValue_Appointment(firstFlag, firstNumber, firstText, secondFlag, secondNumber, secondText, thirdNumber, thirdText, fourthNumber, fourthText, fifthNumber, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText, twelfthText, eventId);
        }
    }
}
