package yg;

/** The app's ResponseCallback (api.ResponseCallback) under the name its callers here use. */
public interface ResponseCallback extends api.ResponseCallback {
}
