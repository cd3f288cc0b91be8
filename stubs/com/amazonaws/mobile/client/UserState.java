// Stand-in for AWS Mobile Client's UserState.
package com.amazonaws.mobile.client;

public enum UserState {
    GUEST, SIGNED_IN, SIGNED_OUT
}
