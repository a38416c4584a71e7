/*
 * Wraps the base billing helper for a fixed list of one-time products, each paired by index with
 * its own developer payload. The constructor checks the settings, builds one SkuMatcher per SKU
 * and starts asynchronous setup. On success it can query the inventory, and the inventory listener
 * marks verified purchases active. For each SKU that listener either writes a scrambled token to
 * preferences or counts a failed check. purchaseItem refuses items already owned, by stored token
 * or active flag, and launches the buy intent with request code 31. purchaseListener then verifies
 * the result and stores the token. validateStaticSku later accepts a stored token when its decoded
 * text equals the expected device, SKU and package string.
 */
package app.billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.ads.AnalyticsLogger;
import app.ads.AppUtils;
import app.ads.PrefsHelper;
import app.controls.MainActivity;
import app.feedback.BaseActivity;


import com.torrelix.iab.IabException;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

/** Handles in-app billing purchases. */
public class IabHelper extends IabHelperBase {
    /**
     * Receives the outcome of the asynchronous setup started by the constructor; both listeners
     * below also cast the registered host to MainActivity.BillingHostListener to reach the
     * activity, so a host of any other type would fail that cast.
     */
    public interface SetupListener {
        /** Set-up has finished; result is null on success. */
        void onIabSetupResult(IabException result);
    }
    /**
     * Mutable options read by the constructor and the listeners; the defaults turn debug toasts
     * off, leave no host or success message, and query the inventory once setup succeeds.
     */
    public static class Settings2 {
        public Settings2() {
            debug = false;
            message = null;
            host = null;
            queryOnSetup = true;
        }

        /**
         * When true, purchase and launch failures are shown as toasts, and so is message after a
         * verified purchase; when false, failures are only logged.
         */
        public boolean debug;
        /**
         * Required; the constructor throws when it is null, and all token and counter reads and
         * writes go through it.
         */
        public PrefsHelper prefs;
        /**
         * Must be non-empty and each entry non-blank; the entry at index i is paired with
         * payloadList entry i.
         */
        public List<String> skuList;
        /**
         * Must have exactly as many entries as skuList, and none blank; a length mismatch throws
         * -1012 in the constructor.
         */
        public List<String> payloadList;
        public String message;
        /**
         * Notified once setup ends, with null on success or an IabException carrying the failure's
         * response and message.
         */
        public SetupListener host;
        public boolean queryOnSetup;
    }

    /**
     * Filled once in the constructor, keyed by SKU; a duplicate SKU overwrites the earlier entry,
     * so the last payload wins. The listeners later set each matcher's active flag and store the
     * store's price text in its name field.
     */
    public HashMap<String, SkuMatcher> skuItems = new HashMap<String, SkuMatcher>();
    /**
     * Set only by the setup callback, so it stays false until the asynchronous setup reports
     * success; isReady requires it.
     */
    public boolean setupDone = false;
    public Settings2 settings;

    /**
     * On every call the per-SKU failure counter is first set back to 0, even when the later checks
     * return early. When the SKU is active the token is derived from the device id, SKU and
     * package name, scrambled in four steps, and committed under "iab_sku_" plus the SKU.
     */
    public static void insertStaticSku(IabHelper bh, String sku, boolean isActive) {
        // Stores a scrambled token for the purchased SKU in the preferences.
        String KEY_SKU = "iab_sku_";
        // Key prefix of the failure counter that resetStaticSku increments.
        String KEY_SUB = "iabc_sku_";
        bh.settings.prefs.putInt(KEY_SUB + sku, 0);

        if (!isActive || bh.context == null || bh.settings.prefs == null || sku == null || sku.length() == 0)
            return;

        String key = KEY_SKU + sku;
        String value = AppUtils.getAndroidId(bh.context, "null") + sku + bh.context.getPackageName();

        valueLabel:
        {
            if (value == null){
                value = null;
                break valueLabel;
            }

            // Seventeen-entry mask repeated along the value; ten entries are 1, so every 17 value
            // characters gain 10 random ones. For a 17-character value the result is 27 characters
            // before the prefix and suffix are added.
            int chars2[] = {1, 1, 0, 1, 0, 1, 0, 1, 1, 1, 0, 0, 1, 0, 1, 0, 1};
            int charListLength = chars2.length;

            // Alphabet of 74 characters; it supplies the random filler and is the table for the
            // mirror step below.
            String charList = "*Q#=rstM~yno^wdefX+WJ3NOijRY5abc0u6pqz4GHIABC/D7_89@1UVS-TLklmPEv|gh$K2xFZ";
            int charListlen = charList.length();

            String encKey = "";
            Random rand = new Random();
            // a random character goes before every value character whose mask entry is set
            for (int i = 0; i < value.length(); i++) {
                // Index i wraps with the modulo, so value character 17 uses mask entry 0 again.
                if (chars2[i % charListLength] == 1) {
                    encKey += charList.charAt(rand.nextInt(charListlen));
                }
                encKey += value.charAt(i);
            }

            // the four leading random characters are added as numbers, not concatenated
            encKey = charList.charAt(rand.nextInt(charListlen)) + charList.charAt(rand.nextInt(charListlen))
                    + charList.charAt(rand.nextInt(charListlen)) + charList.charAt(rand.nextInt(charListlen))
                    + encKey;
            // Four random alphabet characters are appended as real characters, unlike the numeric
            // prefix.
            encKey += charList.charAt(rand.nextInt(charListlen));
            encKey += charList.charAt(rand.nextInt(charListlen));
            encKey += charList.charAt(rand.nextInt(charListlen));
            encKey += charList.charAt(rand.nextInt(charListlen));

            value = encKey;
            // map every character of the list to its mirror position in the list

            String xchar = "";
            // The character at index k is replaced with the one at 73 - k; index 0 and the last
            // index swap. A character absent from the alphabet is kept unchanged by the else
            // branch.
            int xstart = charListlen - 1;
            for (int j = 0; j < value.length(); j++) {
                int xidx = charList.indexOf(value.charAt(j));
                if (xidx > -1) {
                    int xkey = xstart - xidx;
                    xchar += charList.charAt(xkey);
                } else {
                    xchar += value.charAt(j);
                }
            }
            // reversing each group of three characters
            String oddRev = "";
            // Characters after the last full group of three are left in place; for a length of 10,
            // oddRem is 1 and "abcdefghij" becomes "cbafedihgj".
            int oddRem = xchar.length() % 3;
            int c;
            for (c = 0; c < xchar.length() - oddRem; c += 3) {
                oddRev += xchar.charAt(c + 2);
                oddRev += xchar.charAt(c + 1);
                oddRev += xchar.charAt(c);
            }
            // Copies the 0 to 2 leftover characters in their original order.
            for (c = xchar.length() - oddRem; c < xchar.length(); c++) {
                oddRev += xchar.charAt(c);
            }
            String oddChar = oddRev;

            // Reversing string
            String evenRev = "";
            int len = oddChar.length();
            // Reverses the whole string, so "cbafedihgj" becomes "jghidefabc".
            for (int i = 0; i < oddChar.length(); i++) {
                evenRev += oddChar.charAt(len - i - 1);
            }
            encKey = evenRev;
            // Prefix key id
            encKey = "02" + encKey;
            value = encKey;
        }


        // The token is written only when the preferences editor exists; otherwise the scrambling
        // has no stored effect.
        if (bh.settings.prefs.editor != null) {
            bh.settings.prefs.editor.putString(key, value);
            bh.settings.prefs.editor.commit();
        }

        bh.logDebug("Static SKU insertion: " + sku + AppUtils.getAndroidId(bh.context, "null"));
    }

    /**
     * Counts inventory checks in which the SKU was not found as a verified purchase. The counter
     * under "iabc_sku_" is raised by one on each call. Once the new count is above 4, that is on
     * the fifth call since insertStaticSku last zeroed it, the stored token is overwritten with
     * "0". Example: a stored count of 2 becomes 3 and nothing else happens; a stored count of 4
     * becomes 5, which triggers the overwrite.
     */
    public static void resetStaticSku(IabHelper bh, String sku) {
        // after more than four attempts the stored token of this sku is reset
        String KEY_SKU = "iab_sku_";
        String KEY_SUB = "iabc_sku_";
        int count = bh.settings.prefs.getIntOrDefault(KEY_SUB + sku, 0);
        count += 1;
        if (count > 4) {
            // The overwrite happens only when a token key for this SKU already exists; otherwise
            // the method returns with the counter left as it was.
            if (bh.settings.prefs == null || sku == null || sku.length() == 0 || !bh.settings.prefs.contains(KEY_SKU + sku))
                return;

            String key = KEY_SKU + sku;
            // "0" is not blank, so validateStaticSku decodes it and rejects it instead of treating
            // the key as empty.
            String value = "0";
            if (bh.settings.prefs.editor != null) {
                bh.settings.prefs.editor.putString(key, value);
                bh.settings.prefs.editor.commit();
            }

            bh.logDebug("Static SKU reset: " + sku);
        } else {
            // increment
            bh.settings.prefs.putInt(KEY_SUB + sku, count);
        }
    }

    /**
     * Selects one fixed hex key by comparing the package name without regard to case; any other
     * package gets null. The constructor passes the key to the base class and also refuses to
     * build without one, and checkReady repeats that check before every purchase.
     */
    public static String getEncodingKey(Context ctx) {
        if (ctx.getPackageName().equalsIgnoreCase("com.torrelix.colorgrab"))
            return "0176843B9DC338E196C293066FAFF03E704D6264A6E0F7DD66C75A9B2A80CDEED7F27EFFA1B6AD6BB134FBD3D5F7ED870841F5AAEEF4158B718CE223374A48B7783302DDBF8BD11BD4F3E93ECD0DB4BF69E0239DB841F2E8D58C84779800DCCFBA2EA48AFB7A21573753358DDD5347D9C6EC243558B03E54E2CA175DCD08DC94D3E089265E439E84CBA65D38EAF9D312F334FD5257441C60E1627326B8B467B5F597275DDBB6DCAB94DD3F5E6532A2EB00059457529912C101FC00AD2507B43DF8D20ACB6BFA8DD90947A8DCAA3411B575AC9BB4A550BE2F55EFBD5C929882A25CA7E7ACE151DDD7F8862CCC2B3B6FEA72BD960858E155332F8CE2EE10BDFD0BFCB6CD9F0969316FA612EE00F6EB71FDD878EC2D6BB5514EFF0ED1A064414CD5A2B78AAC5B8A9D65B81BB8996CA5AD00280E3C76FF15596892CC289E8D4284DA0AB1BF5EF253F729C12926FF6C11ABC869763ECF93654F9895840A001211EFD37CE97417EB296789CF46E5CCF9330056BD819D57F50A396F03171A02818085F7859FF0AF0B38A7B45FE1B82421044271D83F85C97277E01398BA1AA5DAAB8A9C75F2BFD2E7157061E4D8A630AFBF187C1DB9BFEC82EB794F14AB3F3FCFC7CE72FDAD23298962B97583CE2517830589E53062E2F7F6C2F6FD7D8ACB186836AC52D8E69BE58AFF555C53A5720E7A39CEE0B7FFA748C41F9E1E28BD0BB901CAF8A3E1A1C82DA1A08A3DE2D6C10B694452BEB43E0D9E85F6439EE6171E67A711E1AE245774514BFDDB824772062BDEDCCCC7672AE04F5A239E41CD25A49030D5E74BC36F1BE088313D4CCF61D485533CE5ECB716735375E1BC66854AFBE00FA6276A35B1CD9F13A2247E2B641D3921992B9CCA822875E9977DD94C";
        else if (ctx.getPackageName().equalsIgnoreCase("com.torrelix.flashlight"))
            return "017B9C854199D85EDBA7701205785783EDDABDE195A169E3FB3158604AFB40D48F258EA6BB293608AAEDAE87E19F8E6653C213599F9A8DEA9D08B85A68804DDCA1DF4800FE48C805D427AB13DC4F2503C8C470C07B62201B7946F1F1C53C57068CDA0A41394E7E7775AA255397E01D8950A52619D5EF9292635837C4F911B0F0DF1BE08C4B316281197EE0E1CA6F285E6AA350B53D3FF26258AEE8087A92F2313670D3BFEFC6101795BF374D0100BDEBD9FEF6799562133DE5AA9CB26DDD9B41E742B1C06217C751BA3E359EBCBA2E64DCB96D03C1E8204F4D86F86E0B3AE905F58630FF42B0E19E173731AE978D96B100EC6A5BD777BCF17ACA666A340284B86E3BA27547B4A059758D1D9859852DA5C5031C041F4E12EA65AA62973466071C9B4C9D12700D6CAB7D5C56929C25C0BAD8A29A3419ABF5096DE18E559B90BBAAB1860B91BDC37DE388B257F8EA99483A430C5D1AD8A66E87EA3A975125CEA60C382E7F264314C4838BDFCFC4E5EBB58BC26714285DD0AC4A2C7A2CA117B96071C7C44D03E84C421C2B209FE9C9EF1F689DBCF3BA8DD3EEE30E2550B590EA084CE43B3E8D6EC3D6D191C4D2D581855E02305ED28ED17A90A5EE7403AFD686D964AD88CFFE6E834DD4DC8D6BA0537D80008B34B25578DDB92F3E824027236C81BBE63893C7F40F49DBFDD0472774D46B58CE77BBB9BC6134897CFDBD3E30B8688E2A412D36FB73DB8845A62AAB30F27EAD4AF5ECAD7F18608BF19AE70E049CC44F87FE8034D7504EA4B1F4ADEF866E407BA9A1664CF23103B64C4D1941ACD35171DF4A9FD0B35D4834187EB4790D0B650ECC5FCCAAFCE77997A27774A3EA7E52BE1A008E4DA6E51778F878F619A5F7DA6982201CD1EDD3330550";
        else if (ctx.getPackageName().equalsIgnoreCase("com.torrelix.fanlight"))
            return "0161D103DF38048BB755DD8AD790EE9A186F6A683937FE3BCB46221D992BE0B1FFDF80FD4FC0F935F677F79B16F26B746706776974A7C32D02E788510A52D774F786D43741EBB856EFEE347DBE11EEBACBFA0BBD052C32FBDDE1F81712CD78A40539F9593AD44A7D58FB2D00D813EC7BF997831AD3AD4600BC64E9280DF866BBE5CA8B7A86191104C60BF11766BAA0B609FFAD0F58FB12A8F5587BAE4480B173D01221CE6357AD8DE900316577EB51CDE268BF1C5E726BAD5D1365ABCC041410F5E1996F67C359EE1EA7B29FA0D74AAF7F06861FAC1BB44E29FEF076ED4615EB19850E6736DEB5DA5F2B572E249C132769BB8A5B98B9A1379F0DDB0CD3EFADFBB267921BBD445686B4316937059288F90E71A06253FDE6252CC260886F55690B2B24D8C9FD6FE2026A3A4C213FF0FB816EC54CC96F5F270B0604665269CA0E78513290C0C2904BBF09EAD5ADA55C2D685D39DB5D78A0B2DEE51F3F049E8E54275666819246F9D91B202BFB3AF6BBD64DE7C22E5F1BF268E2F2A5C9FECFAD38B7C789FB7FD699DD96F6993CD5A12C9A83BC4AE716841E227D8D9D2AD5FC4F3CB44E776346FF7E5D72D2D59531E20BFD3AC184B90DB3B6C57C9AE40728FE28FE5EEB40B48F3694939687A2360A3CB433104437AA4FC237F97BAAF7EF43D2379F48B6E2ECE59D67E456C20226E2C9606C0BC615DD66736503323636C996C268E43E1AB8888ADAC5EABF785EF4B21458926FE474CB8F34B3340EB59BACFC087C896A6E874EC4F9D802D31269C8335857BB5A58D770188ED9CCABD5FEEA41E5CF431B4D17AF2773A1FCEC2C059F38AD0FB1C6BDC74289995D89424B031A712CB3A9A750B5B058EA1CDC0E2D7AFECA5F488A8499DE487D6FFF5ADFC6";

        return null;
    }

    /**
     * The checks run in a fixed order: settings, preferences, SKU list, payload list and encoding
     * key, all failing with -1012. Each SKU and its payload are then checked in turn; a blank one
     * throws -1014, and any matchers already added stay in skuItems. Setup is asynchronous, so the
     * helper is not ready when the constructor returns.
     */
    public IabHelper(Context context, Settings2 settings, boolean enableDebugLogging)
            throws IabException {

        // getEncodingKey runs before the settings checks, so a package without a key reaches the
        // base constructor with null before the check below rejects it.
        super(context, getEncodingKey(context), enableDebugLogging);

        String methodName = "IabManagerConstructor";
        this.settings = settings;
        if (this.settings == null) {
            String message = "Settings are null (" + methodName + ")"
                    + ": IAB is not opertional.";
            logError(message);
            throw new IabException(-1012,
                    "Settings are null. Can't perform operation: "+methodName);
        }

        if (this.settings.prefs == null) {
            String message = "Preferences are null (" + methodName + ")"
                    + ": IAB is not opertional.";
            logError(message);
            throw new IabException(-1012,
                    "Preferences are null. Can't perform operation: "+methodName);
        }

        if (this.settings.skuList == null || this.settings.skuList.isEmpty()) {
            String message = "SKU list is empty. You need at least one SKU item (" + methodName + ")"
                    + ": IAB is not opertional.";
            logError(message);
            throw new IabException(-1012,
                    "SKU list is empty. You need at least one SKU item. Can't perform operation: "+methodName);
        }

        // The size test enforces the index pairing used in the loop below; without it
        // payloadList.get could run past its end.
        if (this.settings.payloadList == null
                || this.settings.payloadList.isEmpty()
                || this.settings.payloadList.size() != this.settings.skuList.size()) {
            String message = "SKU list is empty. You need at least one SKU item (" + methodName + ")"
                    + ": IAB is not opertional.";
            logError(message);
            throw new IabException(-1012,
                    "Developer payload list is invalid. Can't perform operation: "+methodName);
        }

        if (getEncodingKey(this.context) == null) {
            String message = "No encoding key (" + methodName + ")"
                    + ": IAB is not opertional.";
            logError(message);
            throw new IabException(-1012,
                    "No encoding key. Can't perform operation: "+methodName);
        }

        // assigning items to the skuItems HashMap
        int skuLoop = 0;
        for(String item : this.settings.skuList) {
            if (item == null || item.trim().length() == 0) {
                String message = "SKU Item is not valid.";
                throw new IabException(-1014, message);
            }
            if (this.settings.payloadList.get(skuLoop) == null || this.settings.payloadList.get(skuLoop).trim().length() == 0) {
                String message = "SKU Item is not valid.";
                throw new IabException(-1014, message);
            }
            // Every product is registered as the "inapp" type; purchaseItem uses the same type for
            // the buy intent.
            SkuMatcher skuItem = new SkuMatcher(item, "inapp", this.settings.payloadList.get(skuLoop));
            skuItems.put(item, skuItem);
            skuLoop++;
        }
        try {
            startSetup(new IabHelperBase.SetupFinishedListener() {
                public void onSetupFinished(IabResult result) {
                    // On failure setupDone stays false, so isReady keeps refusing purchases, and
                    // the host receives the result's response code and message.
                    if (!result.isSuccess()) {
                        String failedMessage = "Setup finished with ERROR: " + result;
                        logError(failedMessage);
                        setupDone = false;
                        if (settings.host != null)
                            settings.host.onIabSetupResult(new IabException(result.response, result.message));
                        return;
                    }

                    // setupDone is set before the host is told, so a host that starts a purchase
                    // from the callback passes isReady, as long as the base's own setup and
                    // service fields agree.
                    setupDone = true;
                    if (settings.host != null)
                        settings.host.onIabSetupResult(null);
                    String successMessage = "Setup finished SUCCESSFULLY.";
                    if (debugLogging)
                        Log.d("IabHelper", successMessage);

                    successMessage = "Setup successful. Querying inventory.";
                    if (debugLogging)
                        Log.d("IabHelper", successMessage);

                    Settings2 setting = settings;
                    if (setting.queryOnSetup)
                    {
                        try {
                            // Runs the SKU list through inventoryListener; an IabException thrown
                            // here is swallowed, so setup still counts as successful.
                            queryInventoryAsync(true, setting.skuList, inventoryListener);
                        } catch (IabException ex) {
                            // the inventory query is optional at setup
                        }
                    }

                }
            });
        }
        catch(IabException ex) {
            // A synchronous failure from startSetup leaves setupDone false, and the host is not
            // notified from this path.
            setupDone = false;
        }
        catch(Exception ex) {
            setupDone = false;
        }
    }

    /**
     * Runs once per inventory query; a failed query or missing settings changes nothing. For each
     * registered SKU it copies the listed price into the matcher's name field. A purchase that
     * matches the matcher marks the SKU active and rewrites its token; any other case counts as
     * one failed check.
     */
    public IabHelperBase.InventoryFinishedListener inventoryListener = new IabHelperBase.InventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            logDebug("Query inventory finished: " + result);
            if (!result.isSuccess() || settings == null)
                return;

            for (String sku : skuItems.keySet()) {
                SkuMatcher skuItem = skuItems.get(sku);
                SkuDetails details = inventory.skuMap.get(sku);
                if (details != null)
                    skuItem.name = details.price;

                // Only a verified purchase that matches the item restores the static token.
                Purchase purchase = inventory.purchaseMap.get(sku);
                // A purchase found for the SKU still has to pass SkuMatcher.matches with this
                // package name; a purchase that fails it is treated like no purchase and goes to
                // resetStaticSku.
                if (purchase != null && skuItem.matches(purchase, context.getPackageName())) {
                    skuItem.active = true;
                    insertStaticSku(IabHelper.this, sku, true);
                    if (settings.host != null)
                        ((MainActivity.BillingHostListener) settings.host).mainActivity.showBannerAd();
                } else {
                    resetStaticSku(IabHelper.this, sku);
                }
            }
        }
    };

    /**
     * On failure it shows a toast only in debug mode and then returns. On success it looks up the
     * purchased SKU, checks it again with SkuMatcher.matches and only then marks it active. It
     * then stores the token, shows the banner, logs the analytics event and, in debug mode, shows
     * the configured message.
     */
    public IabHelperBase.PurchaseFinishedListener purchaseListener = new IabHelperBase.PurchaseFinishedListener() {
        public void onPurchaseFinished(IabResult result, Purchase purchase) {
            logDebug("Purchase finished: " + result + ", purchase: " + purchase);

            String message = "";
            if (!result.isSuccess()) {
                message = "Error purchasing: " + result;
                logError(message);
                if (settings.debug) {
                    int rID = result.response;
                    // Negative codes are this helper's own; 4, 5 and 7 are store response codes.
                    // For example, 7 means the item is already owned. Any code not listed falls to
                    // the generic message.
                    if (rID == -1009) {
                        message = "Subscriptions are not available.";
                        app.teamcolors.AppUtils.showToast(context, message, false, 0, .1F);
                    } else if (rID == -1005) {
                        message = "Purchase Cancelled";
                        app.teamcolors.AppUtils.showToast(context, message, false, 0, .1F);
                    } else if (rID == -1002) {
                        message = "Oops, purchase aborted due to invalid response from server.";
                        app.teamcolors.AppUtils.showToast(context, message, false, 0, .1F);
                    } else if (rID == 5) {
                        message = "Oops, purchase aborted due to service error.";
                        app.teamcolors.AppUtils.showToast(context, message, false, 0, .1F);
                    } else if (rID == 7) {
                        message = "Already Purchased";
                        app.teamcolors.AppUtils.showToast(context, message, false, 0, .1F);
                    } else if (rID == 4) {
                        message = "Oops, purchase aborted as item unavailable.";
                        app.teamcolors.AppUtils.showToast(context, message, false, 0, .1F);
                    } else if (rID == -1003) {
                        message = "Error: purchase verification failed.";
                        app.teamcolors.AppUtils.showToast(context, message, false, 0, .1F);
                    } else {
                        message = "Problem purchashing item.";
                        app.teamcolors.AppUtils.showToast(context, message, false, 0, .1F);
                    }
                }

                return;
            }
            else if (result.isSuccess()) {
                boolean verificationSucessful = false;

                // A SKU that is not in skuItems skips verification, so verificationSucessful stays
                // false and nothing is stored.
                SkuMatcher purchasedItem = skuItems == null ? null : skuItems.get(purchase.sku);
                if (purchasedItem != null) {
                    try {
                        // start verification
                        String sku = purchase.sku;
                        boolean isValid = false;
                        // Repeats the lookup with blank and membership checks; the purchase is
                        // accepted only when the matcher agrees with it for this package.
                        if (sku != null && sku.trim().length() != 0 && skuItems != null && !skuItems.isEmpty()
                                && skuItems.containsKey(sku)) {
                            SkuMatcher skuItem = skuItems.get(sku);
                            if (skuItem != null && skuItem.matches(purchase, context.getPackageName()))
                                isValid = true;
                        }
                        if (!isValid) {
                            if (settings.debug)
                                app.teamcolors.AppUtils.showToast(context, "Error: purchase verification failed [2].", false, 0, .1F);
                        } else {
                            purchasedItem.active = true;
                            verificationSucessful = true;
                        }
                    } catch (Exception ex) {
                        // Any exception during matching counts as a failed verification, so no
                        // token is written.
                        verificationSucessful = false;
                    }
                }

                if (verificationSucessful) {
                    try {
                        // store the static SKU token
                        insertStaticSku(IabHelper.this, purchase.sku, true);

                        if (settings.host != null) {
                            final MainActivity mainActivity = ((MainActivity.BillingHostListener)settings.host).mainActivity;
                            mainActivity.showBannerAd();

                            AnalyticsLogger tracker = BaseActivity.tracker;
                            if (tracker != null)
                                tracker.logFeature("InAppBilling",  "Purchase", "premium");
                        }
                    } catch (Exception ex) {
                        // the purchase is verified; the completion message is still shown
                    }
                    // The success toast is shown after the try block, so it still appears when the
                    // banner or analytics step throws.
                    if (settings.debug && settings.message != null)
                        app.teamcolors.AppUtils.showToast(context, settings.message, false, 0, .1F);
                }
            }

            // Logged after every successful result, including one that failed verification; only
            // the failure branch above returns before it.
            if (debugLogging)
                Log.d("IabHelper", "Purchase successful.");

        }
    };

    /**
     * Throws -1012 when isReady is false or the package has no encoding key. purchaseItem calls it
     * before doing any work.
     */
    public void checkReady(String methodName) throws IabException {
        if (!isReady()) {
            String msg = "IAB service is OFF (" + methodName + ")" + ": IAB is not opertional.";
            logError(msg);
            throw new IabException(-1012,
                    "IAB service is OFF. Can't perform operation: "+methodName);
        }

        // an encoding key must exist for this package
        if (getEncodingKey(context) == null) {
            String msg = "No encoding key (" + methodName + ")" + ": IAB is not opertional.";
            logError(msg);
            throw new IabException(-1012,
                    "No encoding key. Can't perform operation: "+methodName);
        }
    }

    /**
     * All four conditions must hold. setupDone is set by this class's callback, while
     * setupFinished, service and disposed belong to the base class, so a disposed helper stays
     * unusable even after a successful setup.
     */
    public boolean isReady() {
        if (!setupDone)
            return false;

        if (!setupFinished)
            return false;

        if (service == null)
            return false;

        if (disposed)
            return false;

        return true;
    }

    /**
     * Returns the price text the last successful inventory query stored for the SKU, or null for
     * an unknown SKU, before any query has run, or when that text is blank. The SKU must not be
     * null, because trim is called on it first.
     */
    public String getItemId(String sku) {
        if (sku.trim().length() == 0)
            return null;

        if (!skuItems.containsKey(sku))
            return null;

        SkuMatcher skuItem = skuItems.get(sku);
        if (skuItem == null || skuItem.name == null)
            return null;

        if (skuItem.name.trim().length() == 0)
            return null;

        return skuItem.name;
    }

    /**
     * Two keys are read: the one-time token under "iab_sku_" and a subscription token under
     * "iab_ssku_". It returns false only when both are empty; otherwise it tries each in turn.
     * With device id "abc", SKU "pro" and package "p.q", the first must decode to "abcprop.q" and
     * the second to "abcp.qspro".
     */
    public boolean validateStaticSku(String sku) {
        if (settings.prefs == null) {
            return false;
        }

        if (sku.trim().length() == 0)
            return false;

        String KEY_SKU = "iab_sku_";
        String KEY_SUBSCRIPTION = "iab_ssku_";
        String encSkuFound = settings.prefs.getString(KEY_SKU + sku, "");
        String encSubFound = settings.prefs.getString(KEY_SUBSCRIPTION + sku, "");

        // Counts how many of the two tokens are empty or whitespace; a value of 2 means nothing is
        // stored for this SKU.
        int founduneded = (encSkuFound == null || encSkuFound.trim().length() == 0) ? 1 : 0;
        founduneded += (encSubFound == null || encSubFound.trim().length() == 0) ? 1 : 0;
        if (founduneded == 2) {
            logDebug("Static SKU validation: Static token is empty for SKU " + sku);
            return false;
        }

        // process encSkuFound
        String plainSkuFound = AppUtils.decode02(encSkuFound);
        if (plainSkuFound !=null && plainSkuFound.equals(AppUtils.getAndroidId(context, "null") + sku
                + context.getPackageName())) {
            logDebug("Static SKU validation: Valid token " + sku);
            return true;
        }

        // process encSubFound
        String plainSubFound = AppUtils.decode02(encSubFound);
        if (plainSubFound != null && plainSubFound.equals(AppUtils.getAndroidId(context, "null")
                + context.getPackageName() + "s" + sku)) {
            logDebug("Solid SKU validation: Valid token " + sku);
            return true;
        }

        logDebug("Static SKU validation: wrong encrypted token for " + sku);
        return false;
    }

    /**
     * Returns false when purchaseItem throws and, in debug mode, shows a toast for the error code.
     * true only means no exception was thrown: a store refusal of the buy intent also returns
     * true, and that failure goes to purchaseListener instead.
     */
    public boolean tryPurchase(Activity activity, String skuItem) {
        try {
            purchaseItem(activity, skuItem);
        } catch (IabException ex) {
            if (settings.debug) {
                String msg = "Oops, purchasing service unavailable. Check your Google Play settings.";
                int rID = ex.result.response;
                if (rID == -1012)
                    msg = "Oops, purchasing service unavailable. Check your Google Play settings.";
                else if (rID == -1014)
                    msg = "Purchased item is not valid.";
                else if (rID == -1013)
                    msg = "Already Purchased";
                else if (rID == -1011)
                    msg = "Oops, service is busy. Please try later.";
                else
                    msg = "Unknown Error :(";
                app.teamcolors.AppUtils.showToast(activity, msg, false, 0, .1F);
            }
            return false;
        } catch (Exception ex) {
            if (settings.debug) {
                String msg = "Unknown Error :(";
                app.teamcolors.AppUtils.showToast(activity, msg, false, 0, .1F);
            }
            return false;
        }

        return true;
    }

    /**
     * The caller's Activity must deliver its result for request code 31 back to the base helper.
     * An unknown SKU throws -1014, and an already-owned SKU throws -1013. Launch failures go to
     * purchaseListener with codes -1004 or -1001 instead of being thrown.
     */
    public final void purchaseItem(final Activity mActivity, String skuItem) throws IabException {
        String methodName = "purchaseItem";
        checkReady(methodName);

        if (skuItem == null || skuItem.trim().length() == 0 || skuItems == null || skuItems.isEmpty() || !skuItems.containsKey(skuItem)) {
            String msg = "SKU item is not valid (" + methodName + ").";
            logError(msg);
            throw new IabException(-1014,
                    "SKU Item is not valid. Can't perform operation: "+methodName);
        }

        methodName = "isSkuPurchased";
        checkReady(methodName);
        // purchased starts as true, and it stays true whenever validateStaticSku accepts a stored
        // token. Otherwise the matcher's active flag decides. For example, with no stored token
        // and an inactive matcher, purchased becomes false and the flow continues.
        boolean purchased = true;
        if (skuItem == null || skuItem.trim().length() == 0 || !skuItems.containsKey(skuItem))
            purchased = false;

        if (!validateStaticSku(skuItem)) {
            if (skuItems.get(skuItem) == null)
                purchased = false;
            else
                purchased = skuItems.get(skuItem).active;
        }

        if (purchased) {
            String msg = "This item was already purchased";
            logError("Purchase: error - " + msg);
            throw new IabException(-1013, msg);
        }

        final IabHelperBase.PurchaseFinishedListener mPurchaseFinishedListener = purchaseListener;
        final String mSkuItem = skuItem;
        final String mItemType = "inapp";
        // The payload paired with this SKU in the constructor goes through AppUtils.decode01 and
        // becomes the developer payload of the buy intent.
        String extraData = AppUtils.decode01(skuItems.get(mSkuItem).descriptionMatch);
        final int mRequestCode = 31;
        methodName = "launchPurchaseFlow";
        checkNotDisposed();
        checkSetupDone(methodName);
        // Marks an asynchronous operation as started; every error path below calls flagEndAsync
        // before reporting, while a successful launch leaves it set.
        flagStartAsync(methodName);
        try {
            logDebug("Constructing buy intent for " + mSkuItem + ", item type: " + mItemType);
            // Requests the buy intent through billing API version 3 for this package, SKU and the
            // "inapp" type.
            Bundle buyIntentBundle = service.getBuyIntent(3, context.getPackageName(), mSkuItem, mItemType, extraData);

            // Any non-zero response is passed to purchaseListener as a failed result with a null
            // purchase, and the method returns without throwing.
            int response = getResponseCodeFromBundle(buyIntentBundle);
            if (response != 0) {
                logError("Unable to buy item, Error response: " + IabHelperBase.getResponseDesc(response));
                flagEndAsync();
                IabResult r = new IabResult(response, "Unable to buy item");
                if (mPurchaseFinishedListener != null) {
                    mPurchaseFinishedListener.onPurchaseFinished(r, null);
                }
                return;
            }

            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            logDebug("Launching buy intent for " + mSkuItem + " " + extraData + ". Request code: " + mRequestCode);
            // The request code, listener and item type are stored in the base's pending fields
            // before the launch, so the later activity result can be matched to them.
            pendingRequestCode = mRequestCode;
            pendingPurchaseListener = mPurchaseFinishedListener;
            pendingItemType = mItemType;
            mActivity.startIntentSenderForResult(
                    pendingIntent.getIntentSender(), mRequestCode, new Intent(),
                    Integer.valueOf(0), Integer.valueOf(0),
                    Integer.valueOf(0));
        } catch (IntentSender.SendIntentException e) {
            String msg = "SendIntentException while launching purchase flow for sku " + mSkuItem;
            logError(msg);
            e.printStackTrace();
            flagEndAsync();

            IabResult r = new IabResult(-1004, "Failed to send intent.");
            if (mPurchaseFinishedListener != null) {
                mPurchaseFinishedListener.onPurchaseFinished(r, null);
            }
        } catch (RemoteException e) {
            String msg = "RemoteException while launching purchase flow for sku " + mSkuItem;
            logError(msg);
            e.printStackTrace();
            flagEndAsync();

            IabResult r = new IabResult(-1001, "Remote exception while starting purchase flow");
            if (mPurchaseFinishedListener != null) {
                mPurchaseFinishedListener.onPurchaseFinished(r, null);
            }

        }

    }

}
