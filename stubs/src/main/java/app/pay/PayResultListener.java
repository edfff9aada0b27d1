// Stand-in for the payment SDK's pay-result listener role (renamed package); the merged callback
// serves it without further members.
package app.pay;

public interface PayResultListener {
}
