/*
 * Shows a short message as a coloured banner near the top of the screen that slides and fades in,
 * then dismisses itself after a set duration. The convenience show methods set the colour index
 * and the duration fields, then all call showLoadingDialog, so those values carry over into later
 * calls. showLoadingDialog builds a fresh Dialog each time, starts a LoadingCountDownTimer, and
 * wires key and touch listeners that call dismissLoading. Only the newest dialog is held, so that
 * is the one dismissLoading closes.
 */
package brameTra.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import brameTra.base.AppState;
import brameTra.base.DeviceInfo;
import brameTra.enums.TopDialogColor;

import net.kszhy.ztx.R;

public final class LoadingDialog {
    /**
     * ARGB background colours chosen by colorIndex, with index 0 a translucent black.
     * showLoadingColor uses a TopDialogColor ordinal as the index, so those ordinals must stay
     * within 0 to 2.
     */
    String[] colors = new String[]{"#7f000000", "#dc001d52", "#dcff4a41"};
    private int colorIndex = 0;
    private Context context;
    private Dialog dialog;
    /**
     * Fixed banner height, taken from DeviceInfo.dpToPx(50) once in the constructor.
     */
    private int dialogHeight = 0;
    /**
     * Milliseconds until the banner dismisses itself; it starts at 2000 and keeps the last value
     * set by showLoadingDuration or showLoadingColor, because showLoading does not reset it.
     */
    private int duration = 2000;
    private int state = 0;

    public LoadingDialog(Context context) {
        this.context = context;
        this.state = 0;
        this.dialogHeight = DeviceInfo.dpToPx(50.0f);
    }

    /**
     * Uses colour index 1 with the current duration, which is 2000 ms unless an earlier call
     * changed it.
     */
    public final Dialog showLoading(String message) {
        this.colorIndex = 1;
        return showLoadingDialog(message, true, true, true);
    }

    public final Dialog showLoadingDuration(String message, int duration) {
        this.colorIndex = 1;
        this.duration = duration;
        return showLoadingDialog(message, true, true, true);
    }

    public final Dialog showLoadingColor(String message, int duration, TopDialogColor topDialogColor) {
        this.duration = duration;
        this.colorIndex = topDialogColor.ordinal();
        return showLoadingDialog(message, true, true, true);
    }

    public final Dialog showLoadingCancelable(String message, boolean cancelOnTouchOutside) {
        this.colorIndex = 1;
        return showLoadingDialog(message, true, true, cancelOnTouchOutside);
    }

    /**
     * topDialog turns on the banner placement, the animation and the auto-dismiss timer, and every
     * public caller passes true. The key listener receives cancelOnTouchOutside, while the touch
     * listener receives cancelable.
     */
    public final Dialog showLoadingDialog(String message, boolean topDialog, boolean cancelable, boolean cancelOnTouchOutside) {
        try {
            // With no context the method returns null. Any exception below is swallowed, and the
            // method then returns whatever dialog was already created, which may never have been
            // shown.
            if (this.context == null) {
                return null;
            }
            this.dialog = new Dialog(this.context, R.style.dialog);
            View view = LayoutInflater.from(this.context).inflate(R.layout.progress_dialog, null);
            TextView textView = (TextView) view.findViewById(R.id.tv_msg);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            view.findViewById(R.id.image_noty);
            LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.ll_dialog);
            linearLayout.setBackgroundColor(Color.parseColor(this.colors[this.colorIndex]));
            this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.dialog.setContentView(view);
            textView.setText(message);
            if (topDialog) {
                    // Banner mode hides the spinner and leaves only the text.
                    progressBar.setVisibility(View.GONE);
                    linearLayout.setBackgroundColor(Color.parseColor(this.colors[this.colorIndex]));
                    Window window = this.dialog.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // TOP gravity with x 0 and y of 50 dp centres the window horizontally, 50 dp
                    // below the top edge; its width comes from AppState.getState().
                    window.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                    attributes.x = 0;
                    attributes.y = DeviceInfo.dpToPx(50.0f);
                    attributes.width = AppState.getState();
                    attributes.height = this.dialogHeight;
                    window.setAttributes(attributes);
                    AnimationSet animationSet = new AnimationSet(false);
                    Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setDuration(500);
                    animationSet.addAnimation(alphaAnimation);
                    // Moves the content from one full parent height above its place down into
                    // position over 500 ms, running together with the 500 ms fade-in.
                    Animation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -1.0f, Animation.RELATIVE_TO_PARENT, 0.0f);
                    translateAnimation.setDuration(500);
                    animationSet.addAnimation(translateAnimation);
                    // A delay of 0.5 starts each child half an animation later than the previous
                    // one, so with 500 ms animations each child starts 250 ms after the one before
                    // it.
                    LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animationSet, 0.5f);
                    layoutAnimationController.setOrder(LayoutAnimationController.ORDER_NORMAL);
                    linearLayout.setLayoutAnimation(layoutAnimationController);
                    // The interval equals the total time, so the timer only finishes once; with
                    // 2000, onFinish runs after 2 s and calls dismissLoading.
                    new LoadingCountDownTimer(this, this.duration, this.duration).start();
            }
            this.dialog.setCancelable(cancelable);
            this.dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
            view.setOnKeyListener(new LoadingKeyListener(this, cancelOnTouchOutside));
            view.setOnTouchListener(new LoadingTouchListener(this, cancelable));
            // A freshly made Dialog is never already showing, so this shows it whenever no
            // exception happened earlier.
            if (!(this.dialog == null || this.dialog.isShowing())) {
                this.dialog.show();
            }
        } catch (Exception e) {
        }
        return this.dialog;
    }

    public final void dismissLoading() {
        try {
            // Clearing the reference after dismissing means a second call, for example from the
            // timer after a touch has already dismissed, finds null and does nothing.
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
                this.dialog = null;
            }
        } catch (Exception e) {
        }
    }
}
