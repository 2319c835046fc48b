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
    String[] colors = new String[]{"#7f000000", "#dc001d52", "#dcff4a41"};
    private int colorIndex = 0;
    private Context context;
    private Dialog dialog;
    private int dialogHeight = 0;
    private int duration = 2000;
    private int state = 0;

    public LoadingDialog(Context context) {
        this.context = context;
        this.state = 0;
        this.dialogHeight = DeviceInfo.dpToPx(50.0f);
    }

    public final Dialog showLoading(String str) {
        this.colorIndex = 1;
        return showLoadingDialog(str, true, true, true);
    }

    public final Dialog showLoadingDuration(String str, int i) {
        this.colorIndex = 1;
        this.duration = i;
        return showLoadingDialog(str, true, true, true);
    }

    public final Dialog showLoadingColor(String str, int i, TopDialogColor topDialogColor) {
        this.duration = i;
        this.colorIndex = topDialogColor.ordinal();
        return showLoadingDialog(str, true, true, true);
    }

    public final Dialog showLoadingCancelable(String str, boolean z) {
        this.colorIndex = 1;
        return showLoadingDialog(str, true, true, z);
    }

    public final Dialog showLoadingDialog(String str, boolean z, boolean z2, boolean z3) {
        try {
            if (this.context == null) {
                return null;
            }
            this.dialog = new Dialog(this.context, R.style.dialog);
            View inflate = LayoutInflater.from(this.context).inflate(R.layout.progress_dialog, null);
            TextView textView = (TextView) inflate.findViewById(R.id.tv_msg);
            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
            inflate.findViewById(R.id.image_noty);
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.ll_dialog);
            linearLayout.setBackgroundColor(Color.parseColor(this.colors[this.colorIndex]));
            this.dialog.requestWindowFeature(1);
            this.dialog.setContentView(inflate);
            textView.setText(str);
            if (z) {
                    progressBar.setVisibility(View.GONE);
                    linearLayout.setBackgroundColor(Color.parseColor(this.colors[this.colorIndex]));
                    Window window = this.dialog.getWindow();
                    WindowManager.LayoutParams attributes = window.getAttributes();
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
                    Animation translateAnimation = new TranslateAnimation(2, 0.0f, 2, 0.0f, 2, -1.0f, 2, 0.0f);
                    translateAnimation.setDuration(500);
                    animationSet.addAnimation(translateAnimation);
                    LayoutAnimationController layoutAnimationController = new LayoutAnimationController(animationSet, 0.5f);
                    layoutAnimationController.setOrder(0);
                    linearLayout.setLayoutAnimation(layoutAnimationController);
                    new LoadingCountDownTimer(this, this.duration, (long) this.duration).start();
            }
            this.dialog.setCancelable(z2);
            this.dialog.setCanceledOnTouchOutside(z3);
            inflate.setOnKeyListener(new LoadingKeyListener(this, z3));
            inflate.setOnTouchListener(new LoadingTouchListener(this, z2));
            if (!(this.dialog == null || this.dialog.isShowing())) {
                this.dialog.show();
            }
        } catch (Exception e) {
        }
        return this.dialog;
    }

    public final void dismissLoading() {
        try {
            if (this.dialog != null && this.dialog.isShowing()) {
                this.dialog.dismiss();
                this.dialog = null;
            }
        } catch (Exception e) {
        }
    }
}
