/*
 * Holds the MessageListener and Context that the result callbacks read, and inherits loadRaw from
 * BaseDataLoader for sending requests.
 */
package brameTra.instruction;

import android.content.Context;

import brameTra.base.BaseDataLoader;

public final class InstructionPresenter extends BaseDataLoader {

    MessageListener view;
    Context mContext;

    public InstructionPresenter(MessageListener view, Context context) {
        this.view = view;
        this.mContext = context;
    }
}
