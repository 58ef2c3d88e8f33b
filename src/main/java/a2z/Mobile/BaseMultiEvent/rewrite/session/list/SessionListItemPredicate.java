package a2z.Mobile.BaseMultiEvent.rewrite.session.list;

import io.a.a.a.b_2;

/**
 * Decoration predicate that defers every position check to the fragment's sticky-header test, so
 * the fragment alone decides where the decoration applies.
 */
final class SessionListItemPredicate implements b_2 {

   private final SessionListFragment fragment;

   private SessionListItemPredicate(SessionListFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Creates a new decoration predicate for the given session list fragment.
    */
   public static b_2 create(SessionListFragment fragment) {
      return new SessionListItemPredicate(fragment);
   }

   @Override
   public boolean a(int position) {
      // The answer depends entirely on the fragment, and this class keeps no state of its own.
      return fragment.isStickyHeader(position);
   }
}
