/*
 * Stand-in for the AdMob SDK (com.google.android.gms:play-services-ads), which no package
 * registry reached here serves. It holds only what the app calls; no ad is ever fetched.
 */
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** A request for an ad, with the devices that are to be served test ads. */
public final class AdRequest {

    private final Set<String> testDevices;

    private AdRequest(Builder builder) {
        testDevices = Collections.unmodifiableSet(new LinkedHashSet<>(builder.testDevices));
    }

    /** The hashed ids given to {@link Builder#addTestDevice}. */
    public Set<String> getTestDevices() {
        return testDevices;
    }

    public static final class Builder {

        private final Set<String> testDevices = new LinkedHashSet<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
