/*
 * Holds the twenty values of one appointment as final fields, with null-aware equals, hashCode and
 * toString over all of them. A mutable builder gathers the same values and passes them, in
 * declaration order, to the constructor of AutoValue_Appointment. Its setters can be called in any
 * order, and every value left unset is null in the result. The field order has to stay in step
 * between the constructor parameters and the argument list in build.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for Appointment. Reference fields hold NULL columns as null.
 */
abstract class $$AutoValue_Appointment extends Appointment {

    /**
     * Boolean rather than boolean, so a flag has three states: true, false, and null for a NULL
     * column. Unboxing a null flag into a boolean throws NullPointerException.
     */
    private final Boolean firstFlag;
    /**
     * Numbers are boxed too, so a NULL column stays distinct from 0.
     */
    private final Integer firstNumber;
    private final String firstText;
    private final Boolean secondFlag;
    private final Integer secondNumber;
    private final String secondText;
    private final Integer thirdNumber;
    private final String thirdText;
    private final Integer fourthNumber;
    private final String fourthText;
    private final Integer fifthNumber;
    private final String fifthText;
    private final String sixthText;
    private final String seventhText;
    private final String eighthText;
    private final String ninthText;
    private final String tenthText;
    private final String eleventhText;
    private final String twelfthText;
    /**
     * Event id comes last in the constructor, toString, equals and hashCode.
     */
    private final Integer eventId;

    /**
     * Parameters are positional and many share a type. Swapping two String or two Integer
     * arguments at a call site compiles but stores the values in the wrong fields.
     */
    $$AutoValue_Appointment(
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
        // Stores each reference as given, with no null check. String, Integer and Boolean are
        // immutable, so sharing them with the caller cannot change this object later.
        this.firstFlag = firstFlag;
        this.firstNumber = firstNumber;
        this.firstText = firstText;
        this.secondFlag = secondFlag;
        this.secondNumber = secondNumber;
        this.secondText = secondText;
        this.thirdNumber = thirdNumber;
        this.thirdText = thirdText;
        this.fourthNumber = fourthNumber;
        this.fourthText = fourthText;
        this.fifthNumber = fifthNumber;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
        this.twelfthText = twelfthText;
        this.eventId = eventId;
    }

    /**
     * Getters return the stored values unchanged, null included, with no default substituted.
     */
    @Override
    public Boolean getFirstFlag() {
        return firstFlag;
    }

    /**
     * Assigning this to an int when the column was NULL throws NullPointerException, so callers
     * that need a number must check for null first.
     */
    @Override
    public Integer getFirstNumber() {
        return firstNumber;
    }

    /**
     * Texts are null for a NULL column and are not trimmed or turned into empty strings.
     */
    @Override
    public String getFirstText() {
        return firstText;
    }

    /**
     * As with the first flag, null means no value; Boolean.TRUE.equals(getSecondFlag()) reads null
     * as false without unboxing.
     */
    @Override
    public Boolean getSecondFlag() {
        return secondFlag;
    }

    @Override
    public Integer getSecondNumber() {
        return secondNumber;
    }

    @Override
    public String getSecondText() {
        return secondText;
    }

    @Override
    public Integer getThirdNumber() {
        return thirdNumber;
    }

    @Override
    public String getThirdText() {
        return thirdText;
    }

    @Override
    public Integer getFourthNumber() {
        return fourthNumber;
    }

    @Override
    public String getFourthText() {
        return fourthText;
    }

    @Override
    public Integer getFifthNumber() {
        return fifthNumber;
    }

    @Override
    public String getFifthText() {
        return fifthText;
    }

    @Override
    public String getSixthText() {
        return sixthText;
    }

    @Override
    public String getSeventhText() {
        return seventhText;
    }

    @Override
    public String getEighthText() {
        return eighthText;
    }

    @Override
    public String getNinthText() {
        return ninthText;
    }

    @Override
    public String getTenthText() {
        return tenthText;
    }

    @Override
    public String getEleventhText() {
        return eleventhText;
    }

    @Override
    public String getTwelfthText() {
        return twelfthText;
    }

    /**
     * The event id as stored; null when neither the constructor argument nor the builder's
     * setEventId supplied one.
     */
    @Override
    public Integer getEventId() {
        return eventId;
    }

    /**
     * String concatenation writes each null as the word null and writes texts without quotes, so a
     * text holding "null" prints the same as a missing one. For example, firstNumber 3 with
     * everything else unset prints Appointment{firstFlag=null, firstNumber=3, ...}.
     */
    @Override
    public String toString() {
        return "Appointment{"
                + "firstFlag=" + firstFlag
                + ", firstNumber=" + firstNumber
                + ", firstText=" + firstText
                + ", secondFlag=" + secondFlag
                + ", secondNumber=" + secondNumber
                + ", secondText=" + secondText
                + ", thirdNumber=" + thirdNumber
                + ", thirdText=" + thirdText
                + ", fourthNumber=" + fourthNumber
                + ", fourthText=" + fourthText
                + ", fifthNumber=" + fifthNumber
                + ", fifthText=" + fifthText
                + ", sixthText=" + sixthText
                + ", seventhText=" + seventhText
                + ", eighthText=" + eighthText
                + ", ninthText=" + ninthText
                + ", tenthText=" + tenthText
                + ", eleventhText=" + eleventhText
                + ", twelfthText=" + twelfthText
                + ", eventId=" + eventId
                + "}";
    }

    /**
     * Two appointments are equal when all twenty values match, with null matching only null.
     */
    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits the twenty comparisons.
        if (o == this) {
            return true;
        }
        // Any Appointment qualifies, not only this class, because the other side is read through
        // its getters. A null argument fails instanceof and ends at return false.
        if (o instanceof Appointment) {
            Appointment that = (Appointment) o;
            // Each term is null-safe: when this value is null the other must be null too,
            // otherwise equals is called on this value. For example, firstNumber 5 here and a
            // separate Integer 5 there match by value, while 5 and null do not.
            return ((this.firstFlag == null) ? (that.getFirstFlag() == null) : this.firstFlag.equals(that.getFirstFlag()))
                    && ((this.firstNumber == null) ? (that.getFirstNumber() == null) : this.firstNumber.equals(that.getFirstNumber()))
                    && ((this.firstText == null) ? (that.getFirstText() == null) : this.firstText.equals(that.getFirstText()))
                    && ((this.secondFlag == null) ? (that.getSecondFlag() == null) : this.secondFlag.equals(that.getSecondFlag()))
                    && ((this.secondNumber == null) ? (that.getSecondNumber() == null) : this.secondNumber.equals(that.getSecondNumber()))
                    && ((this.secondText == null) ? (that.getSecondText() == null) : this.secondText.equals(that.getSecondText()))
                    && ((this.thirdNumber == null) ? (that.getThirdNumber() == null) : this.thirdNumber.equals(that.getThirdNumber()))
                    && ((this.thirdText == null) ? (that.getThirdText() == null) : this.thirdText.equals(that.getThirdText()))
                    && ((this.fourthNumber == null) ? (that.getFourthNumber() == null) : this.fourthNumber.equals(that.getFourthNumber()))
                    && ((this.fourthText == null) ? (that.getFourthText() == null) : this.fourthText.equals(that.getFourthText()))
                    && ((this.fifthNumber == null) ? (that.getFifthNumber() == null) : this.fifthNumber.equals(that.getFifthNumber()))
                    && ((this.fifthText == null) ? (that.getFifthText() == null) : this.fifthText.equals(that.getFifthText()))
                    && ((this.sixthText == null) ? (that.getSixthText() == null) : this.sixthText.equals(that.getSixthText()))
                    && ((this.seventhText == null) ? (that.getSeventhText() == null) : this.seventhText.equals(that.getSeventhText()))
                    && ((this.eighthText == null) ? (that.getEighthText() == null) : this.eighthText.equals(that.getEighthText()))
                    && ((this.ninthText == null) ? (that.getNinthText() == null) : this.ninthText.equals(that.getNinthText()))
                    && ((this.tenthText == null) ? (that.getTenthText() == null) : this.tenthText.equals(that.getTenthText()))
                    && ((this.eleventhText == null) ? (that.getEleventhText() == null) : this.eleventhText.equals(that.getEleventhText()))
                    && ((this.twelfthText == null) ? (that.getTwelfthText() == null) : this.twelfthText.equals(that.getTwelfthText()))
                    && ((this.eventId == null) ? (that.getEventId() == null) : this.eventId.equals(that.getEventId()));
        }
        // Reached for null and for any object that is not an Appointment.
        return false;
    }

    /**
     * Folds the twenty values into one int by multiplying by 1000003 and XOR-ing in each value's
     * hash, with 0 for null. Equal field values therefore give equal hashes.
     */
    @Override
    public int hashCode() {
        // Worked start: h becomes 1 times 1000003 = 1000003 before the first XOR. With every value
        // null, each XOR adds 0, so the result is 1000003 to the twentieth power, wrapped to 32
        // bits by int overflow.
        int h = 1;
        h *= 1000003;
        // A Boolean flag contributes 1231 for true and 1237 for false, the hash codes Boolean
        // defines.
        h ^= (firstFlag == null) ? 0 : firstFlag.hashCode();
        h *= 1000003;
        // An Integer contributes its own value, so firstNumber 7 XORs in 7.
        h ^= (firstNumber == null) ? 0 : firstNumber.hashCode();
        h *= 1000003;
        // A String contributes String.hashCode of its characters, so two separate strings with the
        // same text hash alike.
        h ^= (firstText == null) ? 0 : firstText.hashCode();
        h *= 1000003;
        h ^= (secondFlag == null) ? 0 : secondFlag.hashCode();
        h *= 1000003;
        h ^= (secondNumber == null) ? 0 : secondNumber.hashCode();
        h *= 1000003;
        h ^= (secondText == null) ? 0 : secondText.hashCode();
        h *= 1000003;
        h ^= (thirdNumber == null) ? 0 : thirdNumber.hashCode();
        h *= 1000003;
        h ^= (thirdText == null) ? 0 : thirdText.hashCode();
        h *= 1000003;
        h ^= (fourthNumber == null) ? 0 : fourthNumber.hashCode();
        h *= 1000003;
        h ^= (fourthText == null) ? 0 : fourthText.hashCode();
        h *= 1000003;
        h ^= (fifthNumber == null) ? 0 : fifthNumber.hashCode();
        h *= 1000003;
        h ^= (fifthText == null) ? 0 : fifthText.hashCode();
        h *= 1000003;
        h ^= (sixthText == null) ? 0 : sixthText.hashCode();
        h *= 1000003;
        h ^= (seventhText == null) ? 0 : seventhText.hashCode();
        h *= 1000003;
        h ^= (eighthText == null) ? 0 : eighthText.hashCode();
        h *= 1000003;
        h ^= (ninthText == null) ? 0 : ninthText.hashCode();
        h *= 1000003;
        h ^= (tenthText == null) ? 0 : tenthText.hashCode();
        h *= 1000003;
        h ^= (eleventhText == null) ? 0 : eleventhText.hashCode();
        h *= 1000003;
        h ^= (twelfthText == null) ? 0 : twelfthText.hashCode();
        h *= 1000003;
        // Java int arithmetic wraps instead of failing, so the repeated multiplications cannot
        // throw however large the intermediate product grows.
        h ^= (eventId == null) ? 0 : eventId.hashCode();
        return h;
    }

    /**
     * Builder of an appointment. The event id has no setter and stays null; it comes only from the database or the server.
     */
    static final class AppointmentBuilder extends Appointment.AppointmentBuilder {
        /**
         * Builder fields start null, so any property not set before build comes out null.
         */
        private Boolean firstFlag;
        private Integer firstNumber;
        private String firstText;
        private Boolean secondFlag;
        private Integer secondNumber;
        private String secondText;
        private Integer thirdNumber;
        private String thirdText;
        private Integer fourthNumber;
        private String fourthText;
        private Integer fifthNumber;
        private String fifthText;
        private String sixthText;
        private String seventhText;
        private String eighthText;
        private String ninthText;
        private String tenthText;
        private String eleventhText;
        private String twelfthText;
        private Integer eventId;

        /**
         * Package-private, so only code in this package can construct the builder directly.
         */
        AppointmentBuilder() {
        }


        /**
         * Each setter stores its value, null allowed, and returns this builder for chaining;
         * calling the same setter twice keeps the later value.
         */
        @Override
        public Appointment.AppointmentBuilder setFirstFlag(Boolean v) {
            this.firstFlag = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setFirstNumber(Integer v) {
            this.firstNumber = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setFirstText(String v) {
            this.firstText = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setSecondFlag(Boolean v) {
            this.secondFlag = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setSecondNumber(Integer v) {
            this.secondNumber = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setSecondText(String v) {
            this.secondText = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setThirdNumber(Integer v) {
            this.thirdNumber = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setThirdText(String v) {
            this.thirdText = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setFourthNumber(Integer v) {
            this.fourthNumber = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setFourthText(String v) {
            this.fourthText = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setFifthNumber(Integer v) {
            this.fifthNumber = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setFifthText(String v) {
            this.fifthText = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setSixthText(String v) {
            this.sixthText = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setSeventhText(String v) {
            this.seventhText = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setEighthText(String v) {
            this.eighthText = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setNinthText(String v) {
            this.ninthText = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setTenthText(String v) {
            this.tenthText = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setEleventhText(String v) {
            this.eleventhText = v;
            return this;
        }

        @Override
        public Appointment.AppointmentBuilder setTwelfthText(String v) {
            this.twelfthText = v;
            return this;
        }

        /**
         * Stores the event id like the other setters; build passes it as the last argument.
         */
        @Override
        public Appointment.AppointmentBuilder setEventId(Integer v) {
            this.eventId = v;
            return this;
        }


        /**
         * Reads the builder's current values at the moment of the call, so setting more values and
         * calling build again yields a second appointment.
         */
        @Override
        public Appointment build() {
            String missing = "";
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments follow the constructor's declaration order exactly; keep this list in step
            // when a property is added or moved.
            return new AutoValue_Appointment(
                    this.firstFlag,
                    this.firstNumber,
                    this.firstText,
                    this.secondFlag,
                    this.secondNumber,
                    this.secondText,
                    this.thirdNumber,
                    this.thirdText,
                    this.fourthNumber,
                    this.fourthText,
                    this.fifthNumber,
                    this.fifthText,
                    this.sixthText,
                    this.seventhText,
                    this.eighthText,
                    this.ninthText,
                    this.tenthText,
                    this.eleventhText,
                    this.twelfthText,
                    this.eventId);
        }
    }

}
