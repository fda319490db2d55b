/*
 * Adds a set of user attributes to the base analytics user profile. The builder extends the base
 * profile builder, so the inherited fields and the attributes are filled in one chain. The
 * attributes take part in equality, hashing and the string form alongside the inherited fields.
 */
package com.amplifyframework.analytics.pinpoint.models;

import com.amplifyframework.analytics.AnalyticsProperties;
import com.amplifyframework.analytics.UserProfile;

import java.util.Objects;

public final class AWSPinpointUserProfile extends UserProfile {

    /**
     * Null when the builder's userAttributes setter was never called, since only that setter
     * rejects null.
     */
    private final AnalyticsProperties userAttributes;

    public AWSPinpointUserProfile(AWSPinpointUserProfile.Builder builder) {
        super(builder);
        this.userAttributes = builder.userAttributes;
    }

    public static final class Builder extends UserProfile.Builder<AWSPinpointUserProfile.Builder, AWSPinpointUserProfile> {
        private  AnalyticsProperties userAttributes;

        public AWSPinpointUserProfile.Builder userAttributes(final AnalyticsProperties userAttributes) {
            Objects.requireNonNull(userAttributes);
            this.userAttributes = userAttributes;
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public AWSPinpointUserProfile build() {
            return new AWSPinpointUserProfile(this);
        }
    }

    /**
     * Returns a type-safe builder for a {@link AWSPinpointUserProfile}.
     *
     * @return AWS Pinpoint user profile builder
     */
    public static AWSPinpointUserProfile.Builder builder() {
        return new AWSPinpointUserProfile.Builder();
    }

    /**
     * Returns the user attributes.
     *
     * @return user attributes
     */
    public AnalyticsProperties getUserAttributes() {
        return userAttributes;
    }

    @Override
    public String toString() {
        return "UserProfile{" +
                "name='" + getName() + '\'' +
                ", email='" + getEmail() + '\'' +
                ", plan='" + getPlan() + '\'' +
                ", location=" + getLocation() +
                ", customProperties=" + getCustomProperties() +
                ", userProperties=" + getUserAttributes() +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // The superclass comparison is made before the type check and only combined after it, so
        // an argument of another type still returns false.
        boolean resultOfEquals = super.equals(obj);
        if (!(obj instanceof AWSPinpointUserProfile)) {
            return false;
        }
        AWSPinpointUserProfile that = (AWSPinpointUserProfile) obj;

        return resultOfEquals && Objects.equals(userAttributes, that.userAttributes);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Uses the usual 31-multiplier mix over the base hash. A null attribute set adds 0, so
        // such a profile hashes to exactly 31 times the base hash.
        result = 31 * result + (userAttributes != null ? userAttributes.hashCode() : 0);
        return result;
    }
}
