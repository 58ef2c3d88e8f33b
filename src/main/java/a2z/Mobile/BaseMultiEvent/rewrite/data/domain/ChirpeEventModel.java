package a2z.Mobile.BaseMultiEvent.rewrite.data.domain;

/**
 * The generated name of the chirpeevents model. The model itself is Event; its nested types, such
 * as EventInsertStatement, are reached through this name too.
 */
public interface ChirpeEventModel extends Event {
}
