// Stand-in for the ad SDK's ad error (not served by any registry): holds the error message.
package admodel;

public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
