package com.pellalix.nativeaccess.LocalNotification;

import java.io.Serializable;

/** One local notification: what it shows, when (ms since the epoch), how it repeats ("once",
 *  "everyDay", "everyWeek", "test") and the package whose launch activity it opens. The service
 *  keeps a list of these in its files, so it is Serializable. */
public class MyData implements Serializable {
    public String title;
    public String body;
    public String type;
    public String pacageName;
    public long timestamp;

    public MyData(String title, String body, String type, String pacageName, long timestamp) {
        this.title = title;
        this.body = body;
        this.type = type;
        this.pacageName = pacageName;
        this.timestamp = timestamp;
    }
}
