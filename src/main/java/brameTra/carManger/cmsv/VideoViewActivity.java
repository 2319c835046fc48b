package brameTra.carManger.cmsv;

import android.app.Activity;
import android.os.Bundle;

import com.gviewer.NetClient;
import com.gviewer.VideoView;

import net.kszhy.ztx.R;

/**
 * Plays one video channel. onCreate sets up NetClient before the view uses it, and onDestroy takes
 * things down in reverse order.
 */
public class VideoViewActivity extends Activity {
    private VideoView videoView;
    private PollThread pollThread = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        this.videoView = ((VideoView) findViewById(R.id.imageView1));

        // NetClient is initialized and given its directory server before any of the video view
        // calls below. The server is a setting (video.host), this machine when it is not given.
        NetClient.Initialize();
        String host = System.getProperty("video.host", "127.0.0.1");
        NetClient.SetDirSvr(host, host, 6605, 0);
        this.videoView.a("91510970","91510970","CH1");
        this.videoView.a();
        // The poll thread keeps calling videoView.c() until onDestroy asks it to stop.
        this.pollThread = new PollThread();
        this.pollThread.start();
    }

    @Override
    protected void onDestroy() {
        // The poll loop is asked to stop first, and is waited for, so no c() call is still under
        // way when the view and the net client are taken down.
        this.pollThread.requestStop();
        try {
            this.pollThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        this.pollThread = null;
        // b() runs before NetClient.UnInitialize, reversing the setup order in onCreate.
        this.videoView.b();
        NetClient.UnInitialize();
        super.onDestroy();
    }

    private final class PollThread extends Thread {
        private volatile boolean stopRequested = false;
        private boolean paused = false;

        private PollThread() {
        }

        public final void requestStop() {
            this.stopRequested = true;
        }

        @Override
        public final void run() {
            // Each pass either calls c() and sleeps 20 ms, or sleeps 100 ms while paused. An
            // interrupt is logged and the loop goes on.
            while (!this.stopRequested) {
                try {
                    if (!this.paused) {
                        VideoViewActivity.this.videoView.c();
                        sleep(20L);
                    } else {
                        sleep(100L);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            this.stopRequested = true;
        }
    }

}
