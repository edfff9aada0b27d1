// Stand-in for an HTTP-DNS service address (renamed package): its host, group, score and time.
package app.dns;

public class ApiCallResult {
    public String host;
    public String group;
    public String address;
    public float score;
    public float avgTime;
}
