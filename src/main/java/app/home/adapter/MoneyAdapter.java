/*
 * Lists MoneyItem rows, each showing an amount with the rupee sign and a name. Once a listener is
 * set, a row tap shows the item's TDS in a toast and passes the item to
 * MoneyActivityNew.requestStatement. Both steps use the activity reached through the listener, so
 * the listener must be an ItemActionHolder.
 */
package app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LogHelper;

import app.activity.callbacks.ItemActionHolder;

import app.hits.model.MoneyItem;

import vallabex.world.com.R;
import vallabex.world.com.activity.more.MoneyActivityNew;

import java.util.ArrayList;
import java.util.List;

public class MoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<MoneyItem> items = new ArrayList<>();
    /**
     * Null until set from outside; while it is null, row taps do nothing.
     */
    public MoneyClickListener clickListener;

    public MoneyAdapter(Context context, List<MoneyItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LogHelper.inflate(parent, R.layout.item_money_new, parent, false);
        return new MoneyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MoneyViewHolder) {
            MoneyViewHolder view = (MoneyViewHolder) holder;
            final MoneyItem p = items.get(position);
            // The text is the ₹ sign followed by p.amount, built through LogHelper.message.
            view.amount.setText(LogHelper.message("₹").append(p.amount).toString());
            view.name.setText(p.name);
            view.parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // MoneyClickListener declares no methods, so the handler is reached by
                        // casting; a listener of any other type throws ClassCastException here.
                        ItemActionHolder handler = (ItemActionHolder) clickListener;
                        // A short toast with the TDS value, built the same way as the amount
                        // label.
                        Toast.makeText(handler.owner.activity, LogHelper.message("TDS  ₹").append(p.tds).toString(), Toast.LENGTH_SHORT).show();
                        MoneyActivityNew.requestStatement(handler.owner.activity, p);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MoneyViewHolder extends RecyclerView.ViewHolder {

        public TextView amount;
        public TextView name;
        public LinearLayout parent;

        public MoneyViewHolder(View v) {
            super(v);
            amount = (TextView) v.findViewById(R.id.txtAmount);
            name = (TextView) v.findViewById(R.id.txtName);
            parent = (LinearLayout) v.findViewById(R.id.lyt_parent);
        }
    }

    public interface MoneyClickListener {
    }

}
