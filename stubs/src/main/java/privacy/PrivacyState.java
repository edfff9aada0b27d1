// Stand-in for the NetEase one-tap phone login SDK's privacy agreement state (renamed package).
package privacy;

public class PrivacyState {
    public boolean agreed;
}
