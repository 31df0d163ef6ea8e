/*
 * Holds a WalletResponseListener as owner and serves as a MoneyAdapter.MoneyClickListener without
 * declaring methods.
 */
package app.activity.callbacks;

import app.home.adapter.MoneyAdapter;

public class ItemActionHolder implements MoneyAdapter.MoneyClickListener {
    public final WalletResponseListener owner;

    public ItemActionHolder(WalletResponseListener walletResponseListener) {
        owner = walletResponseListener;
    }
}
