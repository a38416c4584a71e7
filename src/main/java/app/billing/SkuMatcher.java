/*
 * Tests whether a Purchase matches a stored title, product id and description, plus a package name
 * given at call time.
 */
package app.billing;

import app.ads.AppUtils;

public class SkuMatcher {
    public boolean active;
    public String name;
    public String title;
    public String productIdMatch;
    public String descriptionMatch;

    public SkuMatcher(String title, String productId, String description) {
        active = false;
        this.title = title;
        this.productIdMatch = productId;
        this.descriptionMatch = description;
    }

    /**
     * Each field must agree or the purchase is rejected. Null matches only a null pattern, a blank
     * value never matches, and title and product id ignore case. For example, title "Pro" matches
     * pattern "pro", but a non-null title against a null pattern fails.
     */
    public boolean matches(Purchase p, String itemType) {
        if (p == null || itemType == null)
            return false;

      	String value;

      	// title
        value = p.title;
		if (value == null) {
            if (title != null)
            	return false;
        }
        else {
        	if (value.trim().length() == 0)
        		return false;

			if (!value.equalsIgnoreCase(title))
            	return false;
        }

        // product id
        value = p.productId;
		if (value == null) {
            if (productIdMatch != null)
            	return false;
        }
        else {
        	if (value.trim().length() == 0)
        		return false;

			if (!value.equalsIgnoreCase(productIdMatch))
            	return false;
        }

        // description
        value = p.description;
		if (value == null) {
            if (descriptionMatch != null)
            	return false;
        }
        else {
        	if (value.trim().length() == 0)
        		return false;

			// The description is compared with case against the decoded pattern, unlike the other
			// fields.
			if (!value.equals(AppUtils.decode01(descriptionMatch)))
            	return false;
		}

		// package
		value = p.packageName;
		// The package test runs last and is always required, even when every other field matched as
		// null.
		if (value == null || value.trim().length() == 0)
			return false;

		// itemType serves here as the expected package name.
		if (!p.packageName.equalsIgnoreCase(itemType))
			return false;

        return true;
    }

    @Override
    public String toString() {
        return "SkuDetails:null";
    }
};
