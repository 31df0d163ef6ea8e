/*
 * Dialog button handler that opens MoneyActivityNew from the activity held by the wallet listener
 * it was built from; which button was pressed is ignored.
 */
package app.activity.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import vallabex.world.com.activity.more.MoneyActivityNew;

public class MoneyNavigationListener implements DialogInterface.OnClickListener {
    public final PowerBankWalletListener host;

    public MoneyNavigationListener(PowerBankWalletListener referenceListener) {
        this.host = referenceListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The intent is built with the application context, but the activity itself starts it.
        Intent intent = new Intent(host.activity.getApplicationContext(), MoneyActivityNew.class);
        host.activity.startActivity(intent);
    }
}
