package app.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * What an inventory query found: the item details and the owned purchases, by SKU.
 */
public class Inventory {
    public final Map<String, SkuDetails> skuMap = new HashMap<>();
    public final Map<String, Purchase> purchaseMap = new HashMap<>();
}
