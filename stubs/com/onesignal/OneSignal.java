// Stand-in for the push-notification SDK.
package com.onesignal;

import android.content.Context;

import org.json.JSONObject;

/**
 * App.onCreate sets it up through the builder. No push server exists here: deliverOpened hands
 * a notification the user opened to the handler set there, which is how a test or a run pushes
 * one.
 */
public class OneSignal {

    /** How a notification that arrives while the app is in focus is shown. */
    public enum OSInFocusDisplayOption {
        None,
        InAppAlert,
        Notification
    }

    /** Hears a notification that the user opened. */
    public interface NotificationOpenedHandler {
        void notificationOpened(PushNotification notification);
    }

    /** A pushed notification: its title, body and optional JSON payload (null when none). */
    public static class PushNotification {
        public final String title;
        public final String body;
        public final JSONObject payload;

        public PushNotification(String title, String body, JSONObject payload) {
            this.title = title;
            this.body = body;
            this.payload = payload;
        }
    }

    private static Builder settings;

    /** Starts the setup for the app of this Context. */
    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * Hands an opened notification to the handler of the last finished setup; does nothing before
     * one.
     */
    public static void deliverOpened(PushNotification notification) {
        if (settings != null && settings.openedHandler != null) {
            settings.openedHandler.notificationOpened(notification);
        }
    }

    public static class Builder {
        OSInFocusDisplayOption inFocusDisplay = OSInFocusDisplayOption.InAppAlert;
        NotificationOpenedHandler openedHandler;
        boolean flag;

        /** Sets how a notification is shown while the app is in focus. */
        public Builder inFocusDisplaying(OSInFocusDisplayOption inFocusDisplay) {
            this.inFocusDisplay = inFocusDisplay;
            return this;
        }

        /** Sets the handler of opened notifications. */
        public Builder setNotificationOpenedHandler(NotificationOpenedHandler openedHandler) {
            this.openedHandler = openedHandler;
            return this;
        }

        /** Sets the SDK's one boolean option, which the app turns on; it is only kept here. */
        public Builder a(boolean flag) {
            this.flag = flag;
            return this;
        }

        /** Finishes the setup: the settings take effect. */
        public void init() {
            settings = this;
        }
    }
}
