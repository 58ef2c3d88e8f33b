/*
 * Adds a Gson TypeAdapter for ChirpeEvent on top of the plain value class. write() emits one JSON
 * object with eighteen fixed keys in a fixed order. read() accepts those keys in any order, skips
 * unknown keys and keys whose value is JSON null, fills in any key it does not see with a default,
 * and then builds an AutoValue_ChirpeEvent. Because that constructor rejects null strings, a JSON
 * object missing any string key other than LastLaunch fails with a NullPointerException, not with
 * a partly filled event.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Calendar;

abstract class $AutoValue_ChirpeEvent extends $$AutoValue_ChirpeEvent {

    /**
     * Passes every argument straight up; the null checks happen in the parent constructor.
     */
    $AutoValue_ChirpeEvent(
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
        super(EventID, ExternalEventID, Name, Alias, Location, Description, Industry, City, State, Country, StartDate, EndDate, URL, IconURL, Favorited, LastLaunch, Downloaded, Keywords);
    }

    /**
     * One instance can be reused for many reads and writes. Its per-property delegate adapters are
     * fixed in the constructor, and read() keeps its working values in locals.
     */
    public static final class ChirpeEventTypeAdapter extends TypeAdapter<ChirpeEvent> {
        /**
         * Delegate adapters, one per property, looked up once so read() and write() do no Gson
         * lookups per call.
         */
        private final TypeAdapter<Integer> eventIdAdapter;
        private final TypeAdapter<Integer> externalEventIdAdapter;
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> aliasAdapter;
        private final TypeAdapter<String> locationAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<String> industryAdapter;
        private final TypeAdapter<String> cityAdapter;
        private final TypeAdapter<String> stateAdapter;
        private final TypeAdapter<String> countryAdapter;
        private final TypeAdapter<String> startDateAdapter;
        private final TypeAdapter<String> endDateAdapter;
        private final TypeAdapter<String> urlAdapter;
        private final TypeAdapter<String> iconUrlAdapter;
        private final TypeAdapter<Boolean> favoritedAdapter;
        private final TypeAdapter<Calendar> lastLaunchAdapter;
        private final TypeAdapter<Boolean> downloadedAdapter;
        private final TypeAdapter<String> keywordsAdapter;

        /**
         * Starting values for read(). A key that is absent or null in the JSON leaves its property
         * at these values: 0 for ints, false for booleans, null for the rest.
         */
        private int EventID = 0;
        private int ExternalEventID = 0;
        private String Name = null;
        private String Alias = null;
        private String Location = null;
        private String Description = null;
        private String Industry = null;
        private String City = null;
        private String State = null;
        private String Country = null;
        private String StartDate = null;
        private String EndDate = null;
        private String URL = null;
        private String IconURL = null;
        private boolean Favorited = false;
        private Calendar LastLaunch = null;
        private boolean Downloaded = false;
        private String Keywords = null;


        /**
         * Both int properties get Gson's Integer adapter and both flags its Boolean adapter. The
         * Calendar adapter is whatever Gson has registered for Calendar.
         */
        public ChirpeEventTypeAdapter (Gson gson) {
            this.eventIdAdapter = gson.getAdapter(Integer.class);
            this.externalEventIdAdapter = gson.getAdapter(Integer.class);
            this.nameAdapter = gson.getAdapter(String.class);
            this.aliasAdapter = gson.getAdapter(String.class);
            this.locationAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.industryAdapter = gson.getAdapter(String.class);
            this.cityAdapter = gson.getAdapter(String.class);
            this.stateAdapter = gson.getAdapter(String.class);
            this.countryAdapter = gson.getAdapter(String.class);
            this.startDateAdapter = gson.getAdapter(String.class);
            this.endDateAdapter = gson.getAdapter(String.class);
            this.urlAdapter = gson.getAdapter(String.class);
            this.iconUrlAdapter = gson.getAdapter(String.class);
            this.favoritedAdapter = gson.getAdapter(Boolean.class);
            this.lastLaunchAdapter = gson.getAdapter(Calendar.class);
            this.downloadedAdapter = gson.getAdapter(Boolean.class);
            this.keywordsAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter out, ChirpeEvent value) throws IOException {
            // A null event becomes a JSON null rather than an empty object.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Key names are capitalised, for example "EventID" and "IconURL", and must match the
            // case labels in read() exactly for a round trip to work.
            out.beginObject();
            out.name("EventID");
            // Primitives are boxed because the delegate adapters take wrapper types.
            this.eventIdAdapter.write(out, Integer.valueOf(value.getEventId()));
            out.name("ExternalEventID");
            this.externalEventIdAdapter.write(out, Integer.valueOf(value.getExternalEventId()));
            out.name("Name");
            this.nameAdapter.write(out, value.getName());
            out.name("Alias");
            this.aliasAdapter.write(out, value.getAlias());
            out.name("Location");
            this.locationAdapter.write(out, value.getLocation());
            out.name("Description");
            this.descriptionAdapter.write(out, value.getDescription());
            out.name("Industry");
            this.industryAdapter.write(out, value.getIndustry());
            out.name("City");
            this.cityAdapter.write(out, value.getCity());
            out.name("State");
            this.stateAdapter.write(out, value.getState());
            out.name("Country");
            this.countryAdapter.write(out, value.getCountry());
            out.name("StartDate");
            this.startDateAdapter.write(out, value.getStartDate());
            out.name("EndDate");
            this.endDateAdapter.write(out, value.getEndDate());
            out.name("URL");
            this.urlAdapter.write(out, value.getUrl());
            out.name("IconURL");
            this.iconUrlAdapter.write(out, value.getIconUrl());
            out.name("Favorited");
            this.favoritedAdapter.write(out, Boolean.valueOf(value.isFavorited()));
            out.name("LastLaunch");
            // Unlike the other reference properties, this value can be null here, so the Calendar
            // adapter may receive null.
            this.lastLaunchAdapter.write(out, value.getLastLaunch());
            out.name("Downloaded");
            this.downloadedAdapter.write(out, Boolean.valueOf(value.isDownloaded()));
            out.name("Keywords");
            this.keywordsAdapter.write(out, value.getKeywords());
            out.endObject();
        }

        @Override
        public ChirpeEvent read(JsonReader in) throws IOException {
            // A top-level JSON null reads back as a null event, mirroring write().
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // The defaults are copied into locals so that one read never sees values left by an
            // earlier one, and so the adapter object itself stays unchanged.
            int EventID = this.EventID;
            int ExternalEventID = this.ExternalEventID;
            String Name = this.Name;
            String Alias = this.Alias;
            String Location = this.Location;
            String Description = this.Description;
            String Industry = this.Industry;
            String City = this.City;
            String State = this.State;
            String Country = this.Country;
            String StartDate = this.StartDate;
            String EndDate = this.EndDate;
            String URL = this.URL;
            String IconURL = this.IconURL;
            boolean Favorited = this.Favorited;
            Calendar LastLaunch = this.LastLaunch;
            boolean Downloaded = this.Downloaded;
            String Keywords = this.Keywords;
            // Consumes name/value pairs until the object closes; key order in the input does not
            // matter.
            while (in.hasNext()) {
                String _name = in.nextName();
                // An explicit null is treated like an absent key. It also keeps intValue() and
                // Boolean unboxing below from running on null. For example, "EventID": null leaves
                // EventID at 0, while "Name": null leaves Name null, and the constructor then
                // throws "Null Name".
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "EventID":
                        // The Integer adapter returns a boxed value that is unboxed here; a
                        // non-numeric value makes the delegate throw.
                        EventID = this.eventIdAdapter.read(in).intValue();
                        break;
                    case "ExternalEventID":
                        ExternalEventID = this.externalEventIdAdapter.read(in).intValue();
                        break;
                    case "Name":
                        Name = this.nameAdapter.read(in);
                        break;
                    case "Alias":
                        Alias = this.aliasAdapter.read(in);
                        break;
                    case "Location":
                        Location = this.locationAdapter.read(in);
                        break;
                    case "Description":
                        Description = this.descriptionAdapter.read(in);
                        break;
                    case "Industry":
                        Industry = this.industryAdapter.read(in);
                        break;
                    case "City":
                        City = this.cityAdapter.read(in);
                        break;
                    case "State":
                        State = this.stateAdapter.read(in);
                        break;
                    case "Country":
                        Country = this.countryAdapter.read(in);
                        break;
                    case "StartDate":
                        StartDate = this.startDateAdapter.read(in);
                        break;
                    case "EndDate":
                        EndDate = this.endDateAdapter.read(in);
                        break;
                    case "URL":
                        URL = this.urlAdapter.read(in);
                        break;
                    case "IconURL":
                        IconURL = this.iconUrlAdapter.read(in);
                        break;
                    case "Favorited":
                        // Auto-unboxing the Boolean result is possible only because null values
                        // were skipped above.
                        Favorited = this.favoritedAdapter.read(in);
                        break;
                    case "LastLaunch":
                        LastLaunch = this.lastLaunchAdapter.read(in);
                        break;
                    case "Downloaded":
                        Downloaded = this.downloadedAdapter.read(in);
                        break;
                    case "Keywords":
                        Keywords = this.keywordsAdapter.read(in);
                        break;
                    // Keys the class does not know are skipped, so extra fields in the JSON do not
                    // break parsing.
                    default:
                        in.skipValue();
                        break;
                }
            }
            // Closes the object before construction, so a failure in the constructor leaves the
            // reader positioned after this object.
            in.endObject();
            // Construction is where required keys are enforced. For example, JSON with every key
            // but "Keywords" reaches here with Keywords null and throws "Null Keywords". A missing
            // "LastLaunch" is accepted as null.
            return new AutoValue_ChirpeEvent(
                EventID, ExternalEventID, Name, Alias, Location, Description, Industry, City, State, Country, StartDate, EndDate, URL, IconURL, Favorited, LastLaunch, Downloaded, Keywords);
        }
    }
}
