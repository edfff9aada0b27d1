// Stand-in for the play-services device callback (renamed package).
package device;

public interface DeviceCallback {
}
