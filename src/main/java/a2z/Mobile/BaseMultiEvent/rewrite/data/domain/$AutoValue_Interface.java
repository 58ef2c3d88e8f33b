/*
 * Holds a floor id, an interface id, a name and a URL, all nullable. Equality and a matching hash
 * both cover all four fields.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * Immutable value holder for Interface. Reference fields hold NULL columns as null.
 */
abstract class $AutoValue_Interface extends Interface {

    /**
     * All four fields are boxed or String, so a row with no floor keeps null here rather than 0.
     */
    private final Integer floorId;
    private final Integer interfaceId;
    private final String interfaceName;
    private final String interfaceUrl;

    $AutoValue_Interface(
        Integer floorId,
        Integer interfaceId,
        String interfaceName,
        String interfaceUrl) {
        this.floorId = floorId;
        this.interfaceId = interfaceId;
        this.interfaceName = interfaceName;
        this.interfaceUrl = interfaceUrl;
    }

    @Override
    public Integer getFloorId() {
        return floorId;
    }

    @Override
    public Integer getInterfaceId() {
        return interfaceId;
    }

    @Override
    public String getInterfaceName() {
        return interfaceName;
    }

    @Override
    public String getInterfaceUrl() {
        return interfaceUrl;
    }

    @Override
    public String toString() {
        return "Interface{"
                + "floorId=" + floorId
                + ", interfaceId=" + interfaceId
                + ", interfaceName=" + interfaceName
                + ", interfaceUrl=" + interfaceUrl
                + "}";
    }

    /**
     * Compares against any Interface through its getters; two instances whose fields are all null
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Interface) {
            Interface that = (Interface) o;
            return ((this.floorId == null) ? (that.getFloorId() == null) : this.floorId.equals(that.getFloorId()))
                    && ((this.interfaceId == null) ? (that.getInterfaceId() == null) : this.interfaceId.equals(that.getInterfaceId()))
                    && ((this.interfaceName == null) ? (that.getInterfaceName() == null) : this.interfaceName.equals(that.getInterfaceName()))
                    && ((this.interfaceUrl == null) ? (that.getInterfaceUrl() == null) : this.interfaceUrl.equals(that.getInterfaceUrl()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-xor mix as equals' field order. With all four
        // fields null, h is 1 multiplied by 1000003 four times with int wraparound, so every such
        // instance gets the same hash.
        int h = 1;
        h *= 1000003;
        h ^= (floorId == null) ? 0 : floorId.hashCode();
        h *= 1000003;
        h ^= (interfaceId == null) ? 0 : interfaceId.hashCode();
        h *= 1000003;
        h ^= (interfaceName == null) ? 0 : interfaceName.hashCode();
        h *= 1000003;
        h ^= (interfaceUrl == null) ? 0 : interfaceUrl.hashCode();
        return h;
    }
}
