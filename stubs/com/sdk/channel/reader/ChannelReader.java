// Stand-in for the channel reader (com.sdk.channel.reader.ChannelReader) that reads the
// distribution channel written into a packed APK. This app is not run from a channel-packed APK,
// so there is no channel to read and it reports an empty one.
package com.sdk.channel.reader;

import android.content.Context;

public class ChannelReader {

    public static ChannelReader get(Context context) {
        return new ChannelReader();
    }

    public String getChannel() {
        return "";
    }
}
