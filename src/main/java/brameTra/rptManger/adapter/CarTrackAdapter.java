/*
 * List adapter for car tracks. Each row shows the car number, the quantity and a moving or stopped
 * icon, one chosen row is highlighted, and rows can be narrowed by a car-number search. filter
 * rebuilds filteredTracks, the adapter's own list, from allTracks and then notifies the list.
 * setSelectedPosition only stores the index, so the highlight moves only when rows are bound
 * again.
 */
package brameTra.rptManger.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.base.UserSession;
import brameTra.carManger.model.CarTrack;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

public final class CarTrackAdapter extends AutoListAdapter {

    private List<CarTrack> allTracks;
	Context context;
    private List<CarTrack> filteredTracks;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    int selectedPosition = -1;

    public CarTrackAdapter(Context context,
                           List<CarTrack> tracks, List<CarTrack> filteredTracks) {
        // filteredTracks is also the adapter's backing list, so filter changes the shown rows in
        // place.
        super(filteredTracks, R.layout.row_shipment_for_track);
        this.allTracks = tracks;
        this.context = context;
        this.filteredTracks = filteredTracks;
    }

    public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
	}


	@Override
	public void bindItem(ViewHolder holder, Object item, int position) {
        CarTrack track = (CarTrack) item;

        holder.setText(R.id.tv_car_num, track.carNum);
        holder.setText(R.id.tv_qty, "" + track.qty);

		if(selectedPosition == position){
			holder.setItemBackground(Color.GRAY);
			holder.setVisibility(R.id.iv_select, View.VISIBLE);
		}
		else{
			holder.setItemBackground(Color.TRANSPARENT);
			holder.setVisibility(R.id.iv_select, View.INVISIBLE);
		}

        // Only a speed of exactly 0 shows the stopped icon; any other value shows the running one.
        if (track.carLbsLog.speed == 0) {
            holder.setCarImage(R.drawable.sjc_stop_zb);
        } else {
			holder.setCarImage(R.drawable.sjc_run_zb);

		}

        UserSession.getInstance();
        // Accounts of type 1 do not see the quantity column.
        if (UserSession.user.accountType == 1) {
            holder.setVisibility(R.id.tv_qty, View.GONE);
        }

	}

	public void filter(String text) {
		// Cleared first, so allTracks must be a different list from filteredTracks or it empties too.
		filteredTracks.clear();
	
		if (text != null && !text.equals("")) {
			
			for (int i = 0; i < allTracks.size(); i++) {
				
				
				// The match is a case-sensitive substring test on carNum: the text "A1" keeps
				// "XA12" but not "xa12".
				if (allTracks.get(i).carNum.indexOf(text) != -1) {
					filteredTracks.add(allTracks.get(i));
				}
			}
			notifyDataSetChanged();
		} else {
			// Null or empty text restores every track.
			filteredTracks.addAll(allTracks);
			notifyDataSetChanged();
		}
	}


	
}
