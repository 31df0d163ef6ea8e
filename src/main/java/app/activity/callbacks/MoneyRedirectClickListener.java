/*
 * Dialog click handler that starts MoneyActivityNew from the activity held by the parent
 * WalletShiftResponse, for any button; the Intent is built on the application context but started
 * from that activity.
 */
package app.activity.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import vallabex.world.com.activity.more.MoneyActivityNew;

public class MoneyRedirectClickListener implements DialogInterface.OnClickListener {
    public final WalletShiftResponse parent;

    public MoneyRedirectClickListener(WalletShiftResponse walletShiftResponse) {
        this.parent = walletShiftResponse;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(parent.activity.getApplicationContext(), MoneyActivityNew.class);

        parent.activity.startActivity(intent);
    }
}
