/*
 * Checks the device command screen and the live video screen. send resets the toast, taps the send
 * button and waits for any toast as a sign the reply arrived. It then requires that the backend
 * recorded a request on the given path. Radio buttons choose which command the same send button
 * issues, so each command is proven to reach its own endpoint.
 */
package brameTra.carManger.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.gviewer.VideoView;

import brameTra.TestBackend;
import brameTra.Ui;
import brameTra.carManger.cmsv.VideoViewActivity;
import brameTra.instruction.InstructionActivity;
import net.kszhy.ztx.R;

public class DeviceTest extends Ui {
    private void send(InstructionActivity a, String path) {
        ShadowToast.reset();
        a.findViewById(R.id.tv_send_zl).performClick();
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(backend.lastParams(path) != null);
    }

    /** Reboot, a voice record of the length picked in the dialog, power off and power on. */
    @Test
    public void sendsDeviceCommands() {
        InstructionActivity a = Robolectric.buildActivity(InstructionActivity.class, new Intent()
                .putExtra("car_num", "苏E12345").putExtra("car_id", 1).putExtra("gps_id", 8600001)).setup().get();
        assertEquals("重启", ((TextView) a.findViewById(R.id.tv_zl_name)).getText().toString());
        send(a, "gps/reboot_cmd");
        assertEquals("8600001", backend.lastParams("gps/reboot_cmd").get("gps_id"));
        a.findViewById(R.id.rb_ly).performClick();
        // The voice record does not send on this click. It opens a dialog, and the OK press there
        // sends with msg_len 10, since no length is changed.
        a.findViewById(R.id.tv_send_zl).performClick();
        // The reset comes after the dialog opens, so the wait needs the reply to the OK press.
        ShadowToast.reset();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_pop_ok).performClick();
        TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("10", backend.lastParams("gps_audio/add").get("msg_len"));
        a.findViewById(R.id.rb_dd).performClick();
        send(a, "gps/power_off_cmd");
        a.findViewById(R.id.rb_rec_dd).performClick();
        send(a, "gps/power_on_cmd");
    }

    /** An unknown device: the server's refusal is shown and nothing is sent to a device. */
    @Test
    public void showsRefusalForUnknownDevice() {
        // Built with no extras, so no device or car is given. The request is still made, but the
        // refusal toast shows and gps_cmd stays empty.
        InstructionActivity a = Robolectric.buildActivity(InstructionActivity.class).setup().get();
        send(a, "gps/reboot_cmd");
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.table("gps_cmd").isEmpty());
    }

    /** The live video screen opens on its video view and closes, stopping its frame loop. */
    @Test
    public void opensAndClosesLiveVideo() {
        ActivityController<VideoViewActivity> c = Robolectric.buildActivity(VideoViewActivity.class).setup();
        assertTrue(c.get().findViewById(R.id.imageView1) instanceof VideoView);
        // Pause, stop and destroy run in order through the teardown. The test only requires this
        // to complete without an exception.
        c.pause().stop().destroy();
    }
}
