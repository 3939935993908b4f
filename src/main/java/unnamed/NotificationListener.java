package unnamed;

import android.content.Context;
import android.content.Intent;

import com.melvara.vehicle.ownerinfo.ui.activity.SplashScreen;
import com.onesignal.OneSignal;

/**
 * Opens the app at its splash screen when the user opens a pushed notification.
 */
public class NotificationListener implements OneSignal.NotificationOpenedHandler {

    private final Context context;

    public NotificationListener(Context context) {
        this.context = context;
    }

    @Override
    public void notificationOpened(OneSignal.PushNotification notification) {
        Intent intent = new Intent(context, SplashScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
