/*
 * Lists ItemInfo entries, showing each entry's name and an amount prefixed with "Rs. ". A tap on a
 * row's pay button is forwarded to an optional PaymentClickListener with that entry and its
 * position. The adapter keeps only its list and listener.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LogHelper;

import app.hits.model.ItemInfo;

import vallabex.world.com.R;

import java.util.ArrayList;
import java.util.List;


/**
 * Adapter class to display a list of payment items with their amounts.
 */
public class PaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the constructor's list, which must not be null.
     */
    public List<ItemInfo> items = new ArrayList<>();
    /**
     * Set after construction. While it is null, pay-button taps do nothing.
     */
    public PaymentClickListener listener;

    public class PaymentViewHolder extends RecyclerView.ViewHolder {

        public TextView amountText, nameText;

        public Button payButton;

        public PaymentViewHolder(View v) {
            super(v);

            nameText = v.findViewById(R.id.txtName);
            amountText = v.findViewById(R.id.txtAmount);
            payButton = v.findViewById(R.id.clickMe);

        }
    }

    public PaymentAdapter(Context context, List<ItemInfo> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LogHelper.inflate(viewGroup, R.layout.item_payment, viewGroup, false);

        return new PaymentAdapter.PaymentViewHolder(v);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaymentAdapter.PaymentViewHolder) {
            final PaymentAdapter.PaymentViewHolder genericViewHolder = (PaymentAdapter.PaymentViewHolder) holder;
            final ItemInfo data = items.get(position);
            // The amount is appended after the prefix, so an amount of 250 shows as "Rs. 250".
            genericViewHolder.amountText.setText(LogHelper.message("Rs. ").append(data.amount).toString());
            genericViewHolder.nameText.setText(data.name);

            // The entry is read from items at tap time, using the position captured at this bind.
            genericViewHolder.payButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, items.get(position), position);
                }
            });

        }
    }

    /**
     * Callback for a pay-button tap, receiving the tapped ItemInfo and its position.
     */
    public interface PaymentClickListener {
        void onItemClick(View v, ItemInfo entry, int pos);
    }

}
