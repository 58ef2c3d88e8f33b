package a2z.Mobile.BaseMultiEvent.rewrite.buzz;

import a2z.Mobile.BaseMultiEvent.rewrite.data.api.model.Buzz;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Receives a pushed buzz message and announces it in the app with the local "new_buzz_message"
 * broadcast, which the screen on display shows in its alert sheet (see BaseActivity). The
 * message's data uses the names of the server's buzz records: MessageID, Title, Message, Sender,
 * DateEntered.
 */
public class BuzzMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();

        Intent intent = new Intent("new_buzz_message");
        // The title is set in both branches, so the alert has a heading even without a record.
        intent.putExtra("new_buzz_title", data.get("Title"));

        String messageId = data.get("MessageID");
        // A message that names no buzz record leads to the whole list instead of one message.
        if (TextUtils.isEmpty(messageId) || !TextUtils.isDigitsOnly(messageId)) {
            // The receiver gets no "buzz" extra in this case, only the flag.
            intent.putExtra("buzz_navigate_to_list", true);
        } else {
            Buzz buzz = new Buzz();
            // Only digits reach here, so the id parses as a number.
            buzz.messageId = Integer.valueOf(messageId);
            buzz.title = data.get("Title");
            buzz.message = data.get("Message");
            buzz.sender = data.get("Sender");
            buzz.dateEntered = data.get("DateEntered");
            intent.putExtra("buzz", buzz);
        }

        // A local broadcast stays inside the app; if no screen has registered for it, it is
        // dropped.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
