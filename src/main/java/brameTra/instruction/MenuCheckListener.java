/*
 * Maps each radio option to a command code on InstructionActivity, setting actionType together
 * with matching title and description text.
 */
package brameTra.instruction;

import android.widget.RadioGroup;

import net.kszhy.ztx.R;

final class MenuCheckListener implements RadioGroup
        .OnCheckedChangeListener {
    final InstructionActivity activity;

    MenuCheckListener(InstructionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the four listed leave actionType and both texts unchanged, so the
        // previously chosen command stays in effect.
        switch (checkedId) {
            case R.id.rb_cq:
                this.activity.titleView.setText("重启");
                this.activity.descView.setText("重启描述");
                this.activity.actionType = 1;
                break;
            case R.id.rb_ly:
                this.activity.titleView.setText("录音");
                this.activity.descView.setText("录音描述");
                this.activity.actionType = 2;
                break;
            case R.id.rb_dd:
                this.activity.titleView.setText("断电");
                this.activity.descView.setText("断电描述");
                this.activity.actionType = 3;
                break;
            // rb_rec_dd is the only option that selects code 4, which onClick turns into a power
            // restore request.
            case R.id.rb_rec_dd:
                this.activity.titleView.setText("恢复断电");
                this.activity.descView.setText("恢复断电描述");
                this.activity.actionType = 4;
                break;
            default:
                break;
        }
    }

}
