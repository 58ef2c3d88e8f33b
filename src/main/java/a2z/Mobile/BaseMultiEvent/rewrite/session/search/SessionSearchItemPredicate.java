/*
 * Decides where the search list's separator decoration applies: test is true when a next item
 * exists and its view type is 0.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import io.recyclerview.decoration.divider.ItemPredicate;

final class SessionSearchItemPredicate implements ItemPredicate {

   private final SessionSearchActivity activity;

   private SessionSearchItemPredicate(SessionSearchActivity activity) {
      this.activity = activity;
   }

   /**
    * Creates a new decoration predicate for the given session search activity.
    */
   public static ItemPredicate create(SessionSearchActivity activity) {
      return new SessionSearchItemPredicate(activity);
   }

   @Override
   public boolean test(int position) {
      // Example: with 5 items, position 4 gives false because 5 is not below 5, so the last row
      // never matches.
      return position + 1 < activity.adapter.getItemCount() && activity.adapter.getItemViewType(position + 1) == 0;
   }
}
