/*
 * Shows each Receipt as lines of text for amount, mode, request date and, only when one is set,
 * approval date. Both dates pass through AppUtils.formatDate before display. Rows have no click
 * handling.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LogHelper;

import app.hits.model.Receipt;

import support.base.compat.helpers.AppUtils;

import vallabex.world.com.R;

import java.util.ArrayList;
import java.util.List;


/**
 * Adapter class to display a list of redeem requests.
 */
public class RedeemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list, which must not be null.
     */
    public List<Receipt> items = new ArrayList<>();


    public class RedeemViewHolder extends RecyclerView.ViewHolder {

        /**
         * approvedText is the only view whose visibility changes from one bind to the next.
         */
        public TextView amountText, requestDateText, modeText, approvedText;

        public RedeemViewHolder(View v) {
            super(v);

            amountText = v.findViewById(R.id.txtAmount);
            requestDateText = v.findViewById(R.id.txtReqDate);
            modeText = v.findViewById(R.id.txtMode);
            approvedText = v.findViewById(R.id.txtApproved);

        }
    }

    public RedeemAdapter(Context context, List<Receipt> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LogHelper.inflate(viewGroup, R.layout.item_reedem, viewGroup, false);

        return new RedeemAdapter.RedeemViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RedeemAdapter.RedeemViewHolder) {
            final RedeemAdapter.RedeemViewHolder genericViewHolder = (RedeemAdapter.RedeemViewHolder) holder;
            final Receipt data = items.get(position);
            // The amount line is built from the amount field and the mode line from mode. For
            // example, amount "500" shows "Amount : ₹500".
            genericViewHolder.amountText.setText(LogHelper.message("Amount : ₹").append(data.amount).toString());
            // A mode of "UPI" would show as "Mode : UPI".
            genericViewHolder.modeText.setText(LogHelper.message("Mode : ").append(data.mode).toString());
            // approveDate must not be null, or equals throws. An empty string hides the Approved line
            // instead of showing an empty label.
            if (!data.approveDate.equals("")) {
                // Visibility is set in both branches because holders are recycled, so a row that
                // hid the Approved line can show it again.
                genericViewHolder.approvedText.setVisibility(View.VISIBLE);
                genericViewHolder.approvedText.setText(LogHelper.message("Approved : ").append(AppUtils.formatDate(data.approveDate)).toString());
            } else {
                // GONE, not an empty label, so the row collapses the space the line would take.
                genericViewHolder.approvedText.setVisibility(View.GONE);
            }
            // requestDate is always shown and goes through the same formatter as approveDate.
            genericViewHolder.requestDateText.setText(LogHelper.message("Requested : ").append(AppUtils.formatDate(data.requestDate)).toString());

        }
    }


}
