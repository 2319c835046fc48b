/*
 * Opens the company screen for one row: on a tap it builds an explicit intent carrying the
 * company's id under "id" and starts CompanyActivity from the adapter's stored context.
 */
package brameTra.user.adapter;

import android.content.Intent;
import android.view.View;

import brameTra.main.model.Company;
import brameTra.user.view.CompanyActivity;

final class CompanyClickListener implements View.OnClickListener {
    final CompanyAdapter adapter;
    final Company customer;

    CompanyClickListener(CompanyAdapter adapter, Company customer) {
        this.adapter = adapter;
        this.customer = customer;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("id", customer.id);
        intent.setClass(adapter.context,
                CompanyActivity.class);
        adapter.context.startActivity(intent);
    }
}
