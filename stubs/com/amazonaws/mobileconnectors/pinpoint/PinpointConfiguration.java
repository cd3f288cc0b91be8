// Stand-in for AWS Pinpoint's PinpointConfiguration.
package com.amazonaws.mobileconnectors.pinpoint;

import android.content.Context;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.config.AWSConfiguration;

public class PinpointConfiguration {
    /**
     * Drops its arguments; Pinpoint's keeps them.
     */
    public PinpointConfiguration(Context context, AWSMobileClient credentialsProvider, AWSConfiguration configuration) {
    }
}
