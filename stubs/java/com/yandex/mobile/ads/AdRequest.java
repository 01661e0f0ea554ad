// Plain stand-in for the Yandex Mobile Ads SDK (an ad service): it requests and shows no real ads, only a placeholder.
package com.yandex.mobile.ads;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * An ad request with its targeting parameters.
 */
public final class AdRequest {

    private final Map<String, String> mParameters;

    private AdRequest(Builder builder) {
        mParameters = Collections.unmodifiableMap(new HashMap<>(builder.mParameters));
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private final Map<String, String> mParameters = new HashMap<>();

        Builder() {
        }

        public Builder withParameters(Map<String, String> parameters) {
            mParameters.putAll(parameters);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
