// Stand-in for AWS Mobile Client's AWSConfiguration (the real one reads res/raw/awsconfiguration.json).
package com.amazonaws.mobile.config;

import android.content.Context;

public class AWSConfiguration {
    public AWSConfiguration(Context context) {
    }
}
