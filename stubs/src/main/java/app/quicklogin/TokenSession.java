// Stand-in for the NetEase one-tap login SDK's carrier token session (renamed): the error text and
// result data of the last token request.
package app.quicklogin;

public class TokenSession {
    public String errorMessage;
    public String resultData;
}
