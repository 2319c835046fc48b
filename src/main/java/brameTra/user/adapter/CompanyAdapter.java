package brameTra.user.adapter;

import android.content.Context;
import android.widget.ImageView;

import java.util.List;

import brameTra.adapter.AutoListAdapter;
import brameTra.user.model.Customer;
import brameTra.widget.ViewHolder;

import net.kszhy.ztx.R;

/**
 * Binds each Customer row to its company and address; tapping the row image opens CompanyActivity
 * for that customer.
 */
public final class CompanyAdapter extends AutoListAdapter {
    Context context;

    @Override
    public final void convert(ViewHolder holder, Object obj, int position) {
        // The list must hold only Customer objects; any other type fails this cast.
        Customer customer = (Customer) obj;

        holder.setText(R.id.tv_company, customer.company);
        holder.setText(R.id.tv_address, customer.address);
        ((ImageView) holder.findView(R.id.iv_image))
                .setOnClickListener(new CompanyClickListener(this, customer));
    }

    public CompanyAdapter(Context context, List<Customer> customers) {
        super(customers, R.layout.row_company);
        this.context = context;
    }
}
