// Stand-in for the HTTP-DNS init task handed to SdkInitRunnable (renamed package).
package task;

public class InitTask {
}
