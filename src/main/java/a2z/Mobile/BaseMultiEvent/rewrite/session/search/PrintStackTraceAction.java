package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import rx.functions.Action1;

/**
 * Error callback for parent itinerary toggles. It has no state, so a single shared instance is
 * enough.
 */
final class PrintStackTraceAction implements Action1 {
   private static final PrintStackTraceAction instance = new PrintStackTraceAction();

   private PrintStackTraceAction() {
   }

   /**
    * Returns a singleton error action that will print the stack trace.
    */
   public static Action1 getInstance() {
      return instance;
   }

   @Override
   public void call(Object throwable) {
      ((Throwable) throwable).printStackTrace();
   }
}
