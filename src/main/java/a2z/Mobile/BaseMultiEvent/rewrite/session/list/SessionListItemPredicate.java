/*
 * Adapts the fragment's sticky-header check into an ItemPredicate for a list decoration:
 * test(position) returns exactly what the fragment's isStickyHeader reports for that adapter
 * position.
 */
package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import io.recyclerview.decoration.divider.ItemPredicate;

final class SessionListItemPredicate implements ItemPredicate {

   private final SessionListFragment fragment;

   private SessionListItemPredicate(SessionListFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Creates a new decoration predicate for the given session list fragment.
    */
   public static ItemPredicate create(SessionListFragment fragment) {
      return new SessionListItemPredicate(fragment);
   }

   @Override
   public boolean test(int position) {
      return fragment.isStickyHeader(position);
   }
}
