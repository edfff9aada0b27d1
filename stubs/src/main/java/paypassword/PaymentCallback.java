// Stand-in for the payment SDK's pay-task callback (renamed package).
package paypassword;

public interface PaymentCallback {
    void execute();
}
