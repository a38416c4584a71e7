/*
 * Parses one product entry from its JSON text into the public fields and keeps the raw text for
 * toString. Absent keys become empty strings through optString, and malformed JSON makes the
 * constructor throw JSONException.
 */
package app.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public String productId;
    public String price;
    public String title;
    public String description;
    public String json;

    public SkuDetails(String itemType, String item) throws JSONException {
        json = item;

        JSONObject object = new JSONObject(json);

        productId = object.optString("productId");
        object.optString("type");
        price = object.optString("price");
        title = object.optString("title");
        description = object.optString("description");
    }

    @Override
    public String toString() {
        return new StringBuilder("SkuDetails:").append(json).toString();
    }
};
