// Stand-in for the play-services client settings, a type that app.core2.DispatchTask kind 5 passes on.
package common;

public class ClientSettings {
}
