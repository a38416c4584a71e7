/*
 * Binds the in-app billing service and runs set-up, inventory queries and purchase results through
 * it. The connection callback built in startSetup sets setupFinished only when isBillingSupported
 * answers 0, and queryInventoryAsync and handleActivityResult throw until that flag is set. Only
 * one asynchronous operation runs at a time: flagStartAsync refuses a second, and flagEndAsync
 * frees the slot on the main thread after an inventory query or when a matching activity result
 * arrives. Callers must call startSetup, wait for a successful onSetupFinished, and call dispose
 * last; after that, startSetup and queryInventoryAsync throw.
 */
package app.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;
import com.torrelix.iab.IabException;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds Play's in-app billing service (API 3) and runs its set-up, inventory query and purchase
 * result; every purchase it reports has passed the signature check.
 */
public class IabHelperBase {
    public interface SetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface InventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase purchase);
    }

    /**
     * Application context from the constructor, so the binding does not keep an activity alive;
     * dispose sets it to null, and queryPurchases and querySkuDetails read it for the package
     * name.
     */
    public Context context;
    public boolean debugLogging;
    /**
     * True only after the connected service answered 0 to isBillingSupported; checkSetupDone tests
     * it and dispose clears it.
     */
    public boolean setupFinished;
    public IInAppBillingService service;
    public ServiceConnection serviceConn;
    /**
     * What bindService returned; dispose unbinds only while this is true, then clears it.
     */
    public boolean bound;
    public boolean disposed;
    /**
     * Marks the single async slot; asyncOperation names the running operation only for error and
     * debug messages.
     */
    public boolean asyncInProgress;
    public String asyncOperation = "";
    /**
     * handleActivityResult claims a result only when its request code equals this value, which
     * starts at 0.
     */
    public int pendingRequestCode;
    public PurchaseFinishedListener pendingPurchaseListener;
    /**
     * Item type given to each Purchase built from an activity result; queryPurchases passes
     * "inapp" instead.
     */
    public String pendingItemType;
    /** The encoded public key of this package; it is decoded only for the signature check. */
    public String encodedKey;

    public IabHelperBase(Context ctx, String encodedKey, boolean debug) {
        context = ctx.getApplicationContext();
        this.encodedKey = encodedKey;
        debugLogging = debug;
    }

    public void logDebug(String msg) {
        if (debugLogging) Log.d("IabHelper", msg);
    }

    public void logError(String msg) {
        Log.e("IabHelper", "In-app billing error: " + msg);
    }

    /**
     * The result usually arrives later through the connection callback. If bindService fails, the
     * listener receives response 3 before this method returns. A second call after a successful
     * set-up throws -1011.
     */
    public void startSetup(final SetupFinishedListener listener) throws IabException {
        checkNotDisposed();
        if (setupFinished) throw new IabException(-1011, "IAB helper is already set up.");
        logDebug("Starting in-app billing setup.");
        serviceConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // A connection that lands after dispose is dropped, and the listener is never
                // called.
                if (disposed) return;
                service = IInAppBillingService.Stub.asInterface(binder);
                IabResult result;
                try {
                    // A null interface counts as response 3, the same code as an unavailable
                    // service, and no remote call is made.
                    int response = service == null ? 3
                            : service.isBillingSupported(3, context.getPackageName(), "inapp");
                    if (response == 0) {
                        setupFinished = true;
                        result = new IabResult(0, "Setup successful.");
                    } else {
                        result = new IabResult(response, "Error checking for billing v3 support.");
                    }
                } catch (RemoteException e) {
                    // A RemoteException leaves setupFinished false and is reported as helper code
                    // -1001.
                    result = new IabResult(-1001, "RemoteException while setting up in-app billing.");
                }
                if (listener != null) listener.onSetupFinished(result);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                service = null;
            }
        };
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // When bindService returns false, no connection callback will come, so the listener is
        // told at once.
        bound = context.bindService(intent, serviceConn, Context.BIND_AUTO_CREATE);
        if (!bound && listener != null) {
            listener.onSetupFinished(new IabResult(3, "Billing service unavailable on device."));
        }
    }

    /**
     * Unbinds first, while context and serviceConn are still set, and then clears the fields; late
     * callbacks see disposed and stop.
     */
    public void dispose() {
        logDebug("Disposing.");
        setupFinished = false;
        try {
            if (serviceConn != null && bound && context != null) {
                logDebug("Unbinding from service.");
                context.unbindService(serviceConn);
            }
        } catch (Exception e) {
            // Disposal goes on whatever the unbind did.
        }
        bound = false;
        disposed = true;
        context = null;
        serviceConn = null;
        service = null;
        pendingPurchaseListener = null;
        asyncInProgress = false;
    }

    public void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    public void checkSetupDone(String operation) {
        if (!setupFinished) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    /**
     * For example, a second queryInventoryAsync made before the first has posted its result throws
     * -1011 here, naming both operations.
     */
    public void flagStartAsync(String operation) throws IabException {
        if (asyncInProgress) {
            throw new IabException(-1011, "Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    public void flagEndAsync() {
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    /**
     * A missing key or a null bundle counts as 0, success. A Long is narrowed to int. Any other
     * type gives -1002, which every caller here treats as a failure.
     */
    public int getResponseCodeFromBundle(Bundle b) {
        Object o = b == null ? null : b.get("RESPONSE_CODE");
        if (o == null) return 0;
        if (o instanceof Integer) return (Integer) o;
        if (o instanceof Long) return (int) (long) (Long) o;
        logError("Unexpected type for bundle response code: " + o.getClass().getName());
        return -1002;
    }

    /**
     * Service codes 0 to 8 index desc directly, and helper codes index helperDesc at -1000 - code.
     * For example, -1003 gives index 3, "-1003:Purchase signature verification failed". -1011
     * gives index 11, past the eleven entries, so it becomes "-1011:Unknown IAB Helper Error". -5
     * and 9 become "-5:Unknown" and "9:Unknown", and -1000 maps to index 0, "0:OK".
     */
    public static String getResponseDesc(int code) {
        String[] desc = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] helperDesc = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
        if (code <= -1000) {
            int index = -1000 - code;
            return index < helperDesc.length ? helperDesc[index] : code + ":Unknown IAB Helper Error";
        }
        return code >= 0 && code < desc.length ? desc[code] : code + ":Unknown";
    }

    /** Checks a purchase result; true when it was this helper's purchase request. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // This check runs before the disposal and set-up checks, so a result for another request
        // returns false without throwing, even after dispose.
        if (requestCode != pendingRequestCode) return false;
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // The slot is freed before the listener runs, so the listener may start another operation.
        flagEndAsync();
        PurchaseFinishedListener listener = pendingPurchaseListener;
        IabResult result;
        Purchase purchase = null;
        if (data == null) {
            result = new IabResult(-1002, "Null data in IAB result");
        } else {
            int response = getResponseCodeFromBundle(data.getExtras());
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
            // Only RESULT_OK with response 0 reaches the signature check. RESULT_OK with any other
            // code passes that code on, and a cancel becomes -1005.
            if (resultCode == Activity.RESULT_OK && response == 0) {
                if (purchaseData == null || signature == null) {
                    result = new IabResult(-1008, "IAB returned null purchaseData or dataSignature");
                } else if (!isSignedByPlay(purchaseData, signature)) {
                    result = new IabResult(-1003, "Signature verification failed");
                } else {
                    try {
                        purchase = new Purchase(pendingItemType, purchaseData, signature);
                        result = new IabResult(0, "Success");
                    } catch (JSONException e) {
                        result = new IabResult(-1002, "Failed to parse purchase data.");
                    }
                }
            } else if (resultCode == Activity.RESULT_OK) {
                result = new IabResult(response, "Problem purchasing item.");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                result = new IabResult(-1005, "User canceled.");
            } else {
                result = new IabResult(-1006, "Unknown purchase response.");
            }
        }
        // The listener runs for every outcome; purchase stays null unless the result is 0.
        if (listener != null) listener.onPurchaseFinished(result, purchase);
        return true;
    }

    /** The purchase check: data signed with this package's key (decoded only here). */
    private boolean isSignedByPlay(String purchaseData, String signature) {
        // Decodes the stored key on every call and returns whatever verifyPurchaseSignature
        // answers for it.
        return app.teamcolors.AppUtils.verifyPurchaseSignature(
                app.ads.AppUtils.decode01(encodedKey), purchaseData, signature);
    }

    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> moreSkus,
                                    final InventoryFinishedListener listener) throws IabException {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        flagStartAsync("refresh inventory");
        // This handler is created on the calling thread but bound to the main looper, so
        // flagEndAsync and the listener run on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The remote calls block, so they run on a new thread. The inventory is filled there and
        // reaches the main thread only through the posted runnable.
        new Thread(() -> {
            IabResult result = new IabResult(0, "Inventory refresh successful.");
            Inventory inventory = new Inventory();
            try {
                queryPurchases(inventory);
                if (querySkuDetails) querySkuDetails(inventory, moreSkus);
            } catch (IabException e) {
                // After any failure, the inventory keeps what was gathered before it, and the
                // listener still receives that partial inventory.
                result = e.result;
            } catch (RemoteException e) {
                result = new IabResult(-1001, "Remote exception while refreshing inventory.");
            } catch (JSONException e) {
                result = new IabResult(-1002, "Error parsing JSON response while refreshing inventory.");
            }
            final IabResult finalResult = result;
            handler.post(() -> {
                flagEndAsync();
                // A helper disposed while the thread ran still frees the async flag, but its
                // listener is not called.
                if (!disposed && listener != null) listener.onQueryInventoryFinished(finalResult, inventory);
            });
        }).start();
    }

    /**
     * Pages through owned items. The first call passes a null token and each later call passes the
     * previous reply's continuation token. The loop stops when a reply has no token or an empty
     * one. A non-zero response on any page throws, and items from earlier pages stay in the
     * inventory.
     */
    private void queryPurchases(Inventory inventory) throws RemoteException, JSONException, IabException {
        String token = null;
        do {
            Bundle owned = service.getPurchases(3, context.getPackageName(), "inapp", token);
            int response = getResponseCodeFromBundle(owned);
            if (response != 0) throw new IabException(response, "Error refreshing inventory (querying owned items).");
            ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // A page that lacks either list adds nothing, and paging continues.
            for (int i = 0; data != null && signatures != null && i < data.size(); i++) {
                if (isSignedByPlay(data.get(i), signatures.get(i))) {
                    Purchase purchase = new Purchase("inapp", data.get(i), signatures.get(i));
                    // Purchases are keyed by SKU, so a later page with the same SKU replaces the
                    // earlier purchase.
                    inventory.purchaseMap.put(purchase.sku, purchase);
                } else {
                    logDebug("Purchase signature verification FAILED: " + data.get(i));
                }
            }
            token = owned.getString("INAPP_CONTINUATION_TOKEN");
        } while (token != null && token.length() > 0);
    }

    private void querySkuDetails(Inventory inventory, List<String> skus) throws RemoteException, JSONException, IabException {
        // With no SKUs there is no remote call and no error, and skuMap stays empty.
        if (skus == null || skus.isEmpty()) return;
        Bundle query = new Bundle();
        // putStringArrayList takes an ArrayList, so the list is copied into one.
        query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skus));
        Bundle details = service.getSkuDetails(3, context.getPackageName(), "inapp", query);
        int response = getResponseCodeFromBundle(details);
        if (response != 0) throw new IabException(response, "Error refreshing inventory (querying prices of items).");
        ArrayList<String> list = details.getStringArrayList("DETAILS_LIST");
        for (int i = 0; list != null && i < list.size(); i++) {
            SkuDetails item = new SkuDetails("inapp", list.get(i));
            // Details are keyed by productId; for a duplicate, the last entry wins.
            inventory.skuMap.put(item.productId, item);
        }
    }
}
