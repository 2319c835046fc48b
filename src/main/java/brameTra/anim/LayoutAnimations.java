/*
 * Builds a layout animation in which each child of a ViewGroup fades in while sliding into place
 * from one of its own widths to the right, both over 500 ms.
 */
package brameTra.anim;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

public final class LayoutAnimations {

    public static LayoutAnimationController createLayoutAnimation() {
        AnimationSet set = new AnimationSet(false);

        Animation alpha = new AlphaAnimation(0, 1);
        alpha.setDuration(500);
        set.addAnimation(alpha);

        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(500);
        set.addAnimation(animation);

        // The delay of 0.5 is a fraction of the 500 ms duration, so each child starts 250 ms after
        // the previous one, in normal order.
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);

        return controller;
    }
}
