/*
 * Tells DiffUtil how an old and a new list of ChirpeEvent differ, so a list adapter can apply only
 * the needed updates. Rows are matched by event id alone. A matched row counts as unchanged only
 * when id, external id, name, favorite and downloaded flags, address and both dates all agree.
 * Otherwise getChangePayload builds a Bundle of just the changed fields for a partial rebind.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.multi_event;

import a2z.Mobile.BaseMultiEvent.rewrite.data.domain.ChirpeEvent;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

class EventDiffCallback extends android.support.v7.util.DiffUtil.Callback {
    private final List<ChirpeEvent> oldItems;
    private final List<ChirpeEvent> newItems;

    EventDiffCallback(List<ChirpeEvent> oldItems, List<ChirpeEvent> newItems) {
        // Copying a null list throws here, even though getOldListSize() allows for null.
        this.oldItems = new ArrayList<>(oldItems);
        // Unlike the old list, the new list is stored as given rather than copied.
        this.newItems = newItems;
    }

    @Override
    public int getOldListSize() {
        return oldItems != null ? oldItems.size() : 0;
    }

    @Override
    public int getNewListSize() {
        // A null new list counts as empty, so every old item is reported as removed.
        return newItems != null ? newItems.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Two rows with the same id count as the same event even if every other field changed;
        // DiffUtil then asks areContentsTheSame to decide whether the row needs rebinding.
        return newItems.get(newItemPosition).getEventId() == oldItems.get(oldItemPosition).getEventId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Every listed field must match. String fields are compared with equals called on the new
        // item's value, and the other fields with ==.
        return newItems.get(newItemPosition).getEventId() == oldItems.get(oldItemPosition).getEventId() &&
                newItems.get(newItemPosition).getExternalEventId() == oldItems.get(oldItemPosition).getExternalEventId() &&
                newItems.get(newItemPosition).getName().equals(oldItems.get(oldItemPosition).getName()) &&
                newItems.get(newItemPosition).isFavorited() == oldItems.get(oldItemPosition).isFavorited() &&
                newItems.get(newItemPosition).isDownloaded() == oldItems.get(oldItemPosition).isDownloaded() &&
                newItems.get(newItemPosition).getFullAddress().equals(oldItems.get(oldItemPosition).getFullAddress()) &&
                newItems.get(newItemPosition).getEndDate().equals(oldItems.get(oldItemPosition).getEndDate()) &&
                newItems.get(newItemPosition).getStartDate().equals(oldItems.get(oldItemPosition).getStartDate());
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        ChirpeEvent newEvent = newItems.get(newItemPosition);
        ChirpeEvent oldEvent = oldItems.get(oldItemPosition);

        Bundle diffBundle = new Bundle();
        // EventID is recorded only when the ids match but the external id changed. For example,
        // old (7, 100) and new (7, 200) puts EventID=7. DiffUtil asks for payloads only on rows
        // that areItemsTheSame matched.
        if (newItems.get(newItemPosition).getEventId() == oldItems.get(oldItemPosition).getEventId() &&
                newEvent.getExternalEventId() != oldEvent.getExternalEventId()) {
            diffBundle.putInt("EventID", newEvent.getEventId());
        }

        if (!newEvent.getName().equals(oldEvent.getName())) {
            diffBundle.putString("Name", newEvent.getName());
        }

        if (newEvent.isFavorited() != oldEvent.isFavorited()) {
            diffBundle.putBoolean("Favorited", newEvent.isFavorited());
        }

        if (newEvent.isDownloaded() != oldEvent.isDownloaded()) {
            diffBundle.putBoolean("Downloaded", newEvent.isDownloaded());
        }

        // The full address is stored under the key Location rather than under a key named after
        // the getter.
        if (!newEvent.getFullAddress().equals(oldEvent.getFullAddress())) {
            diffBundle.putString("Location", newEvent.getFullAddress());
        }

        if (!newEvent.getEndDate().equals(oldEvent.getEndDate())) {
            diffBundle.putString("EndDate", newEvent.getEndDate());
        }

        if (!newEvent.getStartDate().equals(oldEvent.getStartDate())) {
            diffBundle.putString("StartDate", newEvent.getStartDate());
        }

        // If nothing differs, null is returned instead of an empty Bundle, so no partial payload
        // is delivered. If only the favorite flag flipped, the Bundle holds just Favorited.
        return diffBundle.size() == 0 ? null : diffBundle;
    }
}
