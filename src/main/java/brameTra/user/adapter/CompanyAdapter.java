package brameTra.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.main.model.Company;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

/**
 * Binds each Company row to its company and address; tapping the row image opens CompanyActivity
 * for that customer.
 */
public final class CompanyAdapter extends AutoListAdapter {
    Context context;

    @Override
    public final void bindItem(ViewHolder holder, Object obj, int position) {
        // The list must hold only Company objects; any other type fails this cast.
        Company customer = (Company) obj;

        holder.setText(R.id.tv_company, customer.company);
        holder.setText(R.id.tv_address, customer.address);
        ((ImageView) holder.findView(R.id.iv_image))
                .setOnClickListener(new CompanyClickListener(this, customer));
    }

    public CompanyAdapter(Context context, List<Company> customers) {
        super(customers, R.layout.row_company);
        this.context = context;
    }
}
