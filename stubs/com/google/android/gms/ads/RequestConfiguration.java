package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' request settings (not served): child-directed and under-age
 * tags and the highest content rating.
 */
public class RequestConfiguration {
    /**
     * The settings are public fields here, whereas the library's class exposes them through
     * getters such as getTagForChildDirectedTreatment().
     */
    public final int tagForChildDirectedTreatment;
    public final int tagForUnderAgeOfConsent;
    public final String maxAdContentRating;

    private RequestConfiguration(Builder b) {
        tagForChildDirectedTreatment = b.tagForChildDirectedTreatment;
        tagForUnderAgeOfConsent = b.tagForUnderAgeOfConsent;
        maxAdContentRating = b.maxAdContentRating;
    }

    public Builder toBuilder() {
        return new Builder().setTagForChildDirectedTreatment(tagForChildDirectedTreatment)
                .setTagForUnderAgeOfConsent(tagForUnderAgeOfConsent)
                .setMaxAdContentRating(maxAdContentRating);
    }

    public static class Builder {
        private int tagForChildDirectedTreatment = -1;
        private int tagForUnderAgeOfConsent = -1;
        private String maxAdContentRating;

        public Builder setTagForChildDirectedTreatment(int tag) {
            tagForChildDirectedTreatment = tag;
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(int tag) {
            tagForUnderAgeOfConsent = tag;
            return this;
        }

        public Builder setMaxAdContentRating(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(this);
        }
    }
}
