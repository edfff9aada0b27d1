// Stand-in for the play-services API key that app.core2.DispatchTask kind 5 looks connections up by.
package api;

public class ApiKey {
}
