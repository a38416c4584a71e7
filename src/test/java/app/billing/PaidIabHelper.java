package app.billing;

import android.content.Context;

import com.torrelix.iab.IabException;

/**
 * Test-only: a billing helper whose static premium token always validates, so the user is paid.
 */
public class PaidIabHelper extends IabHelper {
    public PaidIabHelper(Context context, Settings2 settings) throws IabException {
        super(context, settings, false);
    }

    @Override
    public boolean validateStaticSku(String sku) {
        return true;
    }
}
