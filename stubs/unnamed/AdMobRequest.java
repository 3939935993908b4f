// Stand-in for AdMob's ad request.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The test devices that a load is made for.
 */
public class AdMobRequest {

    final List<String> testDevices;

    private AdMobRequest(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    public static class Builder {
        private final List<String> testDevices = new ArrayList<>();

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdMobRequest build() {
            return new AdMobRequest(new ArrayList<>(testDevices));
        }
    }
}
