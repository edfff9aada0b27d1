// Stand-in for the payment SDK's web window back handler (renamed package).
package web;

public interface WebBackHandler {
}
