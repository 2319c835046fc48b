/*
 * Splash screen: shows the app's version name, fades the root view in, initialises the push
 * service and starts a background SplashRunnable once in onStart.
 */
package brameTra.main;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igexin.sdk.PushManager;

import brameTra.base.BaseActivity;

import net.kszhy.ztx.R;

public class SplashActivity extends BaseActivity {

    private RelativeLayout rootLayout;
    private TextView versionText;
    private Thread splashThread;

    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so BaseActivity's onCreate already runs
        // with this layout in place.
        setContentView(R.layout.activity_splash);

        super.onCreate(savedInstanceState);

        initViews();
        initEvents();
    }

    protected void initViews() {

        rootLayout = (RelativeLayout) findViewById(R.id.splash_root);
        versionText = (TextView) findViewById(R.id.tv_version);
        versionText.setText(getVersionName());
    }

    protected void initEvents() {

        // Fades from 30% to full opacity over 1500 ms.
        AlphaAnimation fadeIn = new AlphaAnimation(0.3F, 1.0F);
        fadeIn.setDuration(1500L);
        rootLayout.startAnimation(fadeIn);

        // Runs right after the fade starts, on each creation of this activity.
        PushManager.getInstance().initialize(this);
    }

    protected void onStart() {

        super.onStart();

        try {
            // Started once: returning to this screen while SplashRunnable waits starts no second one.
            if (splashThread == null) {
                splashThread = new Thread(new SplashRunnable(this));
                splashThread.start();
            }

        } catch (Exception e) {

            // A failure creating or starting the thread is only logged, and the screen stays as it
            // is.
            e.printStackTrace();
        }
    }

    /**
     * Returns the installed package's versionName, or the Version_number_is_wrong string when the
     * package lookup fails.
     */
    private String getVersionName() {

        String version = getResources().getString(R.string.Version_number_is_wrong);
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            return pi.versionName;

        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        return version;
    }

}
