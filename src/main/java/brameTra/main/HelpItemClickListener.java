/*
 * Opens the help detail screen for a tapped row and passes that help entry's title and content as
 * the TITLE and CONTENT extras.
 */
package brameTra.main;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import brameTra.main.view.HelpDetialActivity;

final class HelpItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.helpActivity, HelpDetialActivity.class);
        // The list index is position - 1, so row 1 maps to helps[0]. Row 0 would give index -1 and
        // the get would throw.
        intent.putExtra("TITLE", this.helpActivity.helps.get(position - 1).title);
        intent.putExtra("CONTENT", this.helpActivity.helps.get(position - 1).content);
        this.helpActivity.startActivity(intent);
    }

    HelpItemClickListener(HelpActivity activity) {
        this.helpActivity = activity;
    }

    private final HelpActivity helpActivity;

}
