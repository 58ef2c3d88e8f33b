package a2z.Mobile.BaseMultiEvent.rewrite.session.search;

import rx.functions.Action1;

/**
 * Error callback for child itinerary toggles. It has no state, so one shared instance is used.
 */
final class PrintStackTraceErrorAction implements Action1 {
   private static final PrintStackTraceErrorAction instance = new PrintStackTraceErrorAction();

   private PrintStackTraceErrorAction() {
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
