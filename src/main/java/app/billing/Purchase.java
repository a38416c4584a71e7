package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A purchase as Play reports it, in the fields SkuMatcher checks: title is the SKU, productId the
 * item type, description the developer payload.
 */
public class Purchase {
    public String sku;
    public String title;
    public String productId;
    public String description;
    public String packageName;
    public String json;
    public String signature;

    public Purchase(String itemType, String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        JSONObject object = new JSONObject(json);
        sku = object.optString("productId");
        title = sku;
        productId = itemType;
        description = object.optString("developerPayload");
        packageName = object.optString("packageName");
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + productId + "):" + json;
    }
}
