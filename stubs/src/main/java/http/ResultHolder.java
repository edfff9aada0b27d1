// Stand-in for the payment SDK's HTTP response holder (no registry serves that SDK): the response
// headers and body that app.dialog3.NetUtil reads back.
package http;

public final class ResultHolder {
    public final Object headers;
    public final Object body;
    public final int kind;

    public ResultHolder(Object headers, Object body, int kind) {
        this.headers = headers;
        this.body = body;
        this.kind = kind;
    }
}
