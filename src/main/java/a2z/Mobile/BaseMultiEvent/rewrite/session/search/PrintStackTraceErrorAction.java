package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import rx.b.b_2;

/**
 * Error callback for child itinerary toggles. It has no state, so one shared instance is used.
 */
final class PrintStackTraceErrorAction implements b_2 {
   private static final PrintStackTraceErrorAction instance = new PrintStackTraceErrorAction();

   private PrintStackTraceErrorAction() {
   }

   /**
    * Returns a singleton error action that will print the stack trace.
    */
   public static b_2 getInstance() {
      return instance;
   }

   @Override
   public void call(Object throwable) {
      ((Throwable) throwable).printStackTrace();
   }

}
