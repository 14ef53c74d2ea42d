// Stand-in for the ad SDK's interstitial holder (not served by any registry): a no-fill holder is not
// ready; a test may subclass it to hand in a ready one.
package admodel;

public class InterAdHolder {
    public boolean isReady() {
        return false;
    }
}
