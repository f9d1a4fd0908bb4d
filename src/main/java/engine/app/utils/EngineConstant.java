package engine.app.utils;

import com.google.android.gms.ads.RequestConfiguration;

import java.util.ArrayList;

/**
 * Engine-wide constants.
 */
public class EngineConstant {
    /** Device ids whose requests are test requests; none in a release. */
    public static final ArrayList<String> TEST_DEVICE_IDS = new ArrayList<>();

    public static RequestConfiguration getRequestConfiguration() {
        return new RequestConfiguration.Builder().setTestDeviceIds(TEST_DEVICE_IDS).build();
    }
}
