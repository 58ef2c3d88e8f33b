/*
 * Provides one shared InterfaceFactory, reached through getInstance, whose createInterface builds
 * a new AutoValue_Interface from the floor id, interface id, name and URL; InterfaceCursorMapper
 * may pass null for any of them.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

final class InterfaceFactoryInstance implements InterfaceItem.InterfaceFactory<InterfaceItem>{
    private final static InterfaceFactoryInstance instance = new InterfaceFactoryInstance();

    public static InterfaceItem.InterfaceFactory getInstance() {
        return instance;
    }

    private InterfaceFactoryInstance() { } // Prevent inadvertent instantiation by using static factory methods.

    @Override
    public InterfaceItem createInterface(Integer floorId, Integer interfaceId, String interfaceName, String interfaceUrl) {
        return new AutoValue_Interface(floorId, interfaceId, interfaceName, interfaceUrl);
    }
}
