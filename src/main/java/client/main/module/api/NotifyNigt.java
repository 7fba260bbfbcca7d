package client.main.module.api;

import client.display.notify.NotificationManager;

public class NotifyNigt {
    public static NotificationManager NOTIFICATION_MANAGER;
}
