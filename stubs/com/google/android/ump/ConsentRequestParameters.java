// Stand-in for the User Messaging Platform SDK (com.google.android.ump:user-messaging-platform), the
// ad consent service, which Maven Central does not serve. Here no consent form is configured for
// the app, so consent is not required and ads may be requested; answers come on the main thread.
// Only the members the app calls.
package com.google.android.ump;

public class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
